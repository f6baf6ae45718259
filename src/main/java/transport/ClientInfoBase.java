/*
 * Subclasses supply both values. AndroidClientInfoEncoder handles the device part.
 */
package transport;

import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

/**
 * The kind of client that logs, and its device when it is an Android one.
 */
public abstract class ClientInfoBase {

  public abstract ClientType clientType();

  public abstract AndroidClientInfoBase androidClientInfo();
}
