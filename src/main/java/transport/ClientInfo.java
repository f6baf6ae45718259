/*
 * Immutable value pairing a client type with Android-specific details, and either field may be
 * null. equals accepts any ClientInfoBase and compares through its accessors, treating two nulls
 * as a match. hashCode mixes the same two fields in the same order, so objects that are equal here
 * also hash alike.
 */
package transport;

import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

public final class ClientInfo extends ClientInfoBase {

  public final ClientType clientType;
  public final AndroidClientInfoBase androidClientInfo;

  public ClientInfo(
      ClientType clientType,
      AndroidClientInfoBase androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public AndroidClientInfoBase androidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public ClientType clientType() {
    return clientType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfoBase) {
      ClientInfoBase that = (ClientInfoBase) o;
      // The nested Android info is compared with its own equals, so the match depends on that
      // field's type.
      return (this.clientType == null ? that.clientType() == null : this.clientType.equals(that.clientType()))
          && (this.androidClientInfo == null ? that.androidClientInfo() == null : this.androidClientInfo.equals(that.androidClientInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With both fields null the result is 1 multiplied by 1000003 twice, wrapped to 32 bits.
    h$ ^= (clientType == null) ? 0 : this.clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType + ", "
        + "androidClientInfo=" + androidClientInfo
        + "}";
  }

}
