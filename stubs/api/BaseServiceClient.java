// Stand-in: Play services' BaseGmsClient on a device without Play services: connecting reports
// SERVICE_MISSING, so the client never connects and its service is gone.
package api;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Collections;
import java.util.Set;

public abstract class BaseServiceClient implements ApiSpec.ServiceClient {
    public final Context context;
    /** Why the client was last disconnected. */
    public String lastDisconnectMessage;

    protected BaseServiceClient(Context context) {
        this.context = context;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        // Reports the service missing at once and never binds, where BaseGmsClient binds to Play
        // services and reports the binding result later.
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    @Override
    public void disconnect(String reason) {
        // Only records the reason; BaseGmsClient also tears the connection down.
        lastDisconnectMessage = reason;
    }

    public void disconnect() {
        disconnect("disconnect");
    }

    /** The remote service; with no Play services process it is dead. */
    public IInterface getService() throws RemoteException {
        // Always throws, while BaseGmsClient hands back the bound service once connected.
        throw new DeadObjectException();
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public String getEndpointPackageName() {
        return GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public int getMinApkVersion() {
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    @Override
    public Feature[] getApiFeatures() {
        return new Feature[0];
    }

    @Override
    public String getSignInAction() {
        return null;
    }

    /** Not connected, so there is no service to ask. */
    @Override
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
    }

    @Override
    public Set<Scope> getScopesRequired() {
        return Collections.emptySet();
    }

    /** No account is signed in here, so the sign-out is done at once. */
    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }
}
