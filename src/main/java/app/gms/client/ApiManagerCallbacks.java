package app.gms.client;

import com.google.android.gms.common.internal.BaseGmsClient;

import api.ClientConnection;

/**
 * Holds the client connection so runnables such as DisconnectRunnable can reach its client.
 */
public final class ApiManagerCallbacks implements BaseGmsClient.SignOutCallbacks {
	public final ClientConnection connection;

	public ApiManagerCallbacks(ClientConnection connection) {
		this.connection = connection;
	}

	/**
	 * Once signed out, the client is disconnected on the manager's handler.
	 */
	@Override
	public final void onSignOutComplete() {
		this.connection.manager.handler.post(new DisconnectRunnable(this));
	}
}
