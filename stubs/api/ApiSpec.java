// Stand-in: Play services' Api (with ApiOptions, Client and AbstractClientBuilder) under the names
// the gms client copies use.
package api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class ApiSpec<O extends ApiSpec.Options> {
    public final String name;

    public ApiSpec(String name) {
        this.name = name;
    }

    /** The options a client of an API is made with. */
    public interface Options {
    }

    /** One client's connection to a Play services API. */
    public interface ServiceClient {
        void connect(com.google.android.gms.common.internal.b_2.c_2 callbacks);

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
        void setCallbacks(com.google.android.gms.common.internal.b_2.e_2 callbacks);
    }

    /** Makes the clients of an API. */
    public abstract static class ClientBuilder<C, O> {
    }
}
