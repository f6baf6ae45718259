/*
 * Exposes the batched log requests as one list that subclasses supply.
 */
package transport;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.List;

/**
 * The log requests sent together in one upload.
 */
public abstract class BatchedLogRequestBase {

  public abstract List<LogRequest> logRequests();
}
