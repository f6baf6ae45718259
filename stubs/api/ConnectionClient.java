// Stand-in: Play services' GoogleApiClient callback interfaces under the names SignInCoordinator
// uses; their methods are those of the tree's ConnectionCallbacks and SignInResultCallback.
package api;

import app.gms.client.ConnectionCallbacks;
import app.gms.client.SignInResultCallback;

public interface ConnectionClient {
    interface Callbacks extends ConnectionCallbacks {
    }

    interface FailureListener extends SignInResultCallback {
    }
}
