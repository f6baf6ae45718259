// Stand-in: Play services' runnable that hands a sign-in response to the coordinator's callbacks on
// its handler, then disconnects the sign-in client. A successful response comes only from the Play
// services sign-in service, which this device doesn't have; a failed one goes to onSignInFailed.
package dispatch;

import api.BaseServiceClient;
import app.gms.client.SignInCoordinator;
import signinrpc.SignInResponse;

public final class ResponseRunnable implements Runnable {
    public final SignInCoordinator coordinator;
    public final SignInResponse response;

    public ResponseRunnable(SignInCoordinator coordinator, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        // Play services passes a successful response on to the coordinator's callbacks. Here a
        // successful response calls no callback and only disconnects.
        if (!response.outcome.isSuccess()) {
            coordinator.onSignInFailed(response.outcome);
        }
        ((BaseServiceClient) coordinator.client).disconnect();
    }
}
