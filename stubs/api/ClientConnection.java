// Stand-in: one client connection of Play services' GoogleApiManager (package-private there): its
// manager and client. With no Play services nothing retries a connection, so a failure or
// suspension is kept for whoever asks next.
package api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public class ClientConnection {
    public final ApiManager manager;
    public final ApiSpec.ServiceClient client;
    /** The last failed outcome, null while there is none. */
    public ConnectionResult failure;
    /** The cause of the last suspension, -1 while there is none. */
    public int suspendedCause = -1;

    public ClientConnection(ApiManager manager, ApiSpec.ServiceClient client) {
        this.manager = manager;
        this.client = client;
    }

    public void onConnectionFailed(ConnectionResult result, Exception exception) {
        Preconditions.checkHandlerThread(manager.handler);
        // Only stores the result; the Play services connection would also try to resolve or report
        // it.
        failure = result;
    }

    public void onConnectionSuspended(int cause) {
        Preconditions.checkHandlerThread(manager.handler);
        suspendedCause = cause;
    }
}
