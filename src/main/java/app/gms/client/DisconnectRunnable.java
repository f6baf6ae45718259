/*
 * Disconnects the connection's client when posted after sign-out, giving a reason that names the
 * client's class.
 */
package app.gms.client;

import api.ApiSpec;

public final class DisconnectRunnable implements Runnable {
	public final ApiManagerCallbacks wrapper;

	public DisconnectRunnable(ApiManagerCallbacks wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public final void run() {
		ApiSpec.ServiceClient client = this.wrapper.connection.client;
		client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
	}
}
