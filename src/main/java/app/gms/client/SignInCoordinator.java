/*
 * Drives sign-in for a connection. Once its sign-in client connects, it sends a sign-in request
 * through that client's service with itself as the callback; it routes suspension to a disconnect
 * and failure to the listener. The client and callbacks fields must be set before any callback
 * arrives, since each callback casts and uses them. The required scopes are read from the client
 * settings at construction.
 */
package app.gms.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;
import java.util.Set;

import api.ApiSpec;
import api.BaseServiceClient;
import api.ConnectionClient;
import dispatch.ResponseRunnable;
import signin.SignInDefaults;
import signin.SignInHandle;
import signin.SignInSettings;
import signinrpc.SignInCallbacksStub;
import signinrpc.SignInRequest;
import signinrpc.SignInResponse;
import signinrpc.SignInService;
import signinrpc.SignInServiceClient;
import support.AccountResolveRequest;

public final class SignInCoordinator extends SignInCallbacksStub
	implements GoogleApiClient.ConnectionCallbacks, ConnectionClient.FailureListener {
	public static final ApiSpec.ClientBuilder<? extends SignInHandle, SignInSettings>
		DEFAULT_BUILDER = SignInDefaults.clientBuilder;

	public final Context context;
	public final Handler handler;
	public final ApiSpec.ClientBuilder<? extends SignInHandle, SignInSettings> builder;
	public final ClientSettings clientSettings;
	public final Set<Scope> scopes;
	public SignInHandle client;
	public SignInListener callbacks;

	public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
		this.context = context;
		this.handler = handler;
		this.clientSettings = clientSettings;
		this.scopes = clientSettings.getRequiredScopes();
		// The builder is always the shared default; the only constructor takes no other.
		this.builder = DEFAULT_BUILDER;
	}

	/**
	 * Any suspension disconnects the sign-in client, whatever the cause.
	 */
	@Override
	public final void onConnectionSuspended(int cause) {
		((BaseServiceClient) this.client).disconnect();
	}

	/**
	 * Requires callbacks to be an ApiConnectionHelper, which disconnects the registered
	 * connection's client and reports the failure.
	 */
	@Override
	public final void onSignInFailed(ConnectionResult result) {
		((ApiConnectionHelper) this.callbacks).handleSignInFailure(result);
	}

	@Override
	public final void onConnected(Bundle connectionHint) {
		SignInServiceClient signInClient = (SignInServiceClient) this.client;
		Preconditions.checkNotNull(this, "Expecting a valid ISignInCallbacks");
		try {
			Account account = signInClient.clientSettings.getAccount();
			// With no account in the client settings, a placeholder default account is used. Only
			// that placeholder triggers a lookup of the saved default sign-in account; any other
			// account sends null.
			if (account == null) {
				account = new Account("<<default account>>", "com.google");
			}
			GoogleSignInAccount signInAccount = "<<default account>>".equals(account.name)
				? Storage.getInstance(signInClient.context).getSavedDefaultGoogleSignInAccount() : null;
			// A missing client id throws NullPointerException with the message null reference
			// before any request is sent.
			Integer clientId = signInClient.clientId;
			Objects.requireNonNull(clientId, "null reference");
			int clientIdValue = clientId;
			// Example: with no account set, the placeholder is sent along with the saved default
			// sign-in account, or null if none is saved.
			AccountResolveRequest request = new AccountResolveRequest(account, clientIdValue, signInAccount);
			((SignInService) signInClient.getService()).signIn(new SignInRequest(1, request), this);
		} catch (RemoteException e) {
			Log.w("SignInClientImpl", "Remote service probably died when signIn is called");
			try {
				if (false) {
					throw (RemoteException) null;
				}
				// When the remote call fails, an INTERNAL_ERROR response is built locally and
				// posted to the handler, so the result still arrives asynchronously through
				// ResponseRunnable.
				ConnectionResult outcome = new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null);
				SignInResponse response = new SignInResponse(1, outcome, null);
				this.handler.post(new ResponseRunnable(this, response));
			} catch (RemoteException e1) {
				Log.wtf("SignInClientImpl",
					"ISignInCallbacks#onSignInComplete should be executed from the same process, unexpected RemoteException.",
					e);
			}
		}
	}
}
