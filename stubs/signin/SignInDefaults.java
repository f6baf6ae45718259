// Stand-in: Play services' default sign-in client builder, as SignInCoordinator names it.
package signin;

import api.ApiSpec;
import signinrpc.SignInServiceClient;

public final class SignInDefaults {
    public static final ApiSpec.ClientBuilder<SignInServiceClient, SignInSettings> clientBuilder =
            new ApiSpec.ClientBuilder<SignInServiceClient, SignInSettings>() { };

    private SignInDefaults() {
    }
}
