package app.gms.client;

/**
 * Holds the API manager so runnables such as DisconnectRunnable can reach its client.
 */
public final class ApiManagerCallbacks implements com.google.android.gms.common.internal.b_2.e_2 {
	public final com.google.android.gms.common.api.internal.e_2 apiManager;

	public ApiManagerCallbacks(com.google.android.gms.common.api.internal.e_2 targetApiManager) {
		this.apiManager = targetApiManager;
	}

	/**
	 * Once signed out, the client is disconnected on the manager's handler.
	 */
	@Override
	public final void onSignOutComplete() {
		this.apiManager.A.A.post(new DisconnectRunnable(this));
	}
}
