/*
 * Immutable value wrapping the list of LogRequest entries that are sent together. The constructor
 * rejects a null list. equals, hashCode and toString all go through that list, and equals reads
 * the other side through its logRequests accessor.
 */
package transport;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

public final class BatchedLogRequest extends BatchedLogRequestBase {

  public final List<LogRequest> logRequests;

  public BatchedLogRequest(
      List<LogRequest> logRequests) {
    if (logRequests == null) {
      throw new NullPointerException("Null logRequests");
    }
    // The list is stored as given, not copied, so later changes the caller makes to it show
    // through here.
    this.logRequests = logRequests;
  }

  @Override
  public List<LogRequest> logRequests() {
    return logRequests;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BatchedLogRequestBase) {
      BatchedLogRequestBase that = (BatchedLogRequestBase) o;
      // No null test is needed on this side because the constructor refuses a null list.
      return this.logRequests.equals(that.logRequests());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-XOR mix used by the other values, here over a single field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= logRequests.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BatchedLogRequest{"
        + "logRequests=" + logRequests
        + "}";
  }

}
