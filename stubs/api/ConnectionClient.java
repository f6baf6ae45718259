// Stand-in: Play services' GoogleApiClient failure listener as SignInCoordinator hears it: the
// method is the tree's SignInResultCallback's.
package api;

import app.gms.client.SignInResultCallback;

public interface ConnectionClient {
    interface FailureListener extends SignInResultCallback {
    }
}
