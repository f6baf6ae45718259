/*
 * Carries connection progress for one registered API. It reports service binding back to the
 * manager's handler thread, where ConnectRunnable reads the account accessor, scopes and
 * inProgress flag held here. It also turns a sign-in failure into a disconnect plus a failure
 * report on the ClientConnection registered under its key.
 */
package app.gms.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

import api.ApiManager;
import api.ApiSpec;
import api.ClientConnection;

public final class ApiConnectionHelper implements BaseGmsClient.ConnectionProgressReportCallbacks, SignInListener {
	public final ApiManager apiManager;
	public final ApiSpec.ServiceClient client;
	public final ApiKey<?> apiKey;
	public com.google.android.gms.common.internal.IAccountAccessor accountAccessor = null;
	public Set<Scope> scopes = null;
	public boolean inProgress = false;

	public ApiConnectionHelper(ApiManager apiManager, ApiSpec.ServiceClient client, ApiKey<?> apiKey) {
		this.apiManager = apiManager;
		this.client = client;
		this.apiKey = apiKey;
	}

	@Override
	public final void onReportServiceBinding(ConnectionResult result) {
		// Posting moves the result onto the manager's handler, so ConnectRunnable runs on the same
		// thread as other connection work.
		this.apiManager.handler.post(new ConnectRunnable(this, result));
	}

	public final void handleSignInFailure(ConnectionResult result) {
		ClientConnection connection = this.apiManager.connections.get(this.apiKey);
		if (connection != null) {
			Preconditions.checkHandlerThread(connection.manager.handler);
			ApiSpec.ServiceClient client = connection.client;
			client.disconnect("onSignInFailed for " + client.getClass().getName() + " with " + result);
			connection.onConnectionFailed(result, null);
		}

	}
}
