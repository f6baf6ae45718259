/*
 * Service client with fixed answers: it needs no sign-in or Play services, asks for minimum
 * version 0, and declares no features, scopes or sign-in action.
 */
package app.gms.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import api.ApiSpec;

public final class NoOpClient implements ApiSpec.ServiceClient, ServiceConnection {
	@Override
	public final void connect(@RecentlyNonNull BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final void disconnect(@RecentlyNonNull String reason) {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final boolean isConnecting() {
		Thread.currentThread();
		throw null;
	}

	@Override
	public final boolean isConnected() {
		Thread.currentThread();
		throw null;
	}

	@Override
	@RecentlyNonNull
	public final String getEndpointPackageName() {
		Objects.requireNonNull(null, "null reference");
		throw null;
	}

	@Override
	public final boolean requiresSignIn() {
		// With false here, ConnectRunnable takes its no-sign-in path and calls getRemoteService
		// with no accessor and the empty scope set below.
		return false;
	}

	@Override
	public final boolean requiresGooglePlayServices() {
		return false;
	}

	@Override
	public final int getMinApkVersion() {
		return 0;
	}

	@Override
	@RecentlyNonNull
	public final Feature[] getApiFeatures() {
		// A new empty array is returned on each call, so no array is shared between callers.
		return new Feature[0];
	}

	@Override
	@RecentlyNullable
	public final String getSignInAction() {
		return null;
	}

	@Override
	public final void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, Set<Scope> scopes) { }

	@Override
	public final Set<Scope> getScopesRequired() {
		// The empty set is immutable; callers must not add to it.
		return Collections.emptySet();
	}

	@Override
	public final void onUserSignOut(@RecentlyNonNull BaseGmsClient.SignOutCallbacks callbacks) { }

	@Override
	public final void onServiceConnected(@RecentlyNonNull ComponentName name, @RecentlyNonNull IBinder service) {
		throw null;
	}

	@Override
	public final void onServiceDisconnected(@RecentlyNonNull ComponentName name) {
		throw null;
	}
}
