/*
 * Runs on the manager's handler after a service binding is reported, and acts only if a connection
 * is still registered for the helper's key. A failed result goes straight to the connection's
 * failure handler. A successful one marks the helper in progress and requests the remote service:
 * with the helper's account accessor and scopes when sign-in is required, or with no accessor and
 * the client's required scopes otherwise.
 */
package app.gms.client;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import api.ApiSpec;
import api.ClientConnection;

public final class ConnectRunnable implements Runnable {
	public final ApiConnectionHelper owner;
	public final ConnectionResult connectionResult;

	public ConnectRunnable(ApiConnectionHelper owner, ConnectionResult connectionResult) {
		this.owner = owner;
		this.connectionResult = connectionResult;
	}

	@Override
	public final void run() {
		ClientConnection connection = this.owner.apiManager.connections.get(this.owner.apiKey);
		if (connection != null) {
			if (this.connectionResult.isSuccess()) {
				this.owner.inProgress = true;
				if (this.owner.client.requiresSignIn()) {
					if (this.owner.inProgress) {
						com.google.android.gms.common.internal.IAccountAccessor accessor = this.owner.accountAccessor;
						if (accessor == null) {
							return;
						}

						this.owner.client.getRemoteService(accessor, this.owner.scopes);
					}

					return;
				} else {
					try {
						ApiSpec.ServiceClient client = this.owner.client;
						client.getRemoteService(null, client.getScopesRequired());
					} catch (SecurityException e) {
						Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
						this.owner.client.disconnect("Failed to get service from broker.");
						connection.onConnectionFailed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null);
					}
				}
			} else {
				connection.onConnectionFailed(this.connectionResult, null);
			}
		}
	}
}
