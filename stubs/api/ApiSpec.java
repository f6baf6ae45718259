// Stand-in: Play services' Api (with Client and AbstractClientBuilder) under the names the gms
// client copies use; its options are the served Api.ApiOptions.
package api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Holds only the name and its ClientBuilder builds nothing; Play services' Api also takes a client
 * builder and a client key.
 */
public final class ApiSpec<O extends Api.ApiOptions> {
    public final String name;

    public ApiSpec(String name) {
        this.name = name;
    }

    /** One client's connection to a Play services API. */
    public interface ServiceClient {
        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void disconnect(String reason);

        boolean isConnecting();

        boolean isConnected();

        String getEndpointPackageName();

        boolean requiresSignIn();

        boolean requiresGooglePlayServices();

        int getMinApkVersion();

        Feature[] getApiFeatures();

        String getSignInAction();

        void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes);

        Set<Scope> getScopesRequired();

        /** Signs the user out; the callbacks hear when it is done. */
        void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks);
    }

    /** Makes the clients of an API. */
    public abstract static class ClientBuilder<C, O> {
    }
}
