// Stand-in: Play services' SignInOptions: the options of a sign-in client.
package signin;

import api.ApiSpec;

public final class SignInSettings implements ApiSpec.Options {
}
