// Stand-in: Play services' SignInClient: the client that signs the user in.
package signin;

import api.ApiSpec;

/**
 * Declares no methods, unlike Play services' SignInClient, which declares its sign-in calls.
 */
public interface SignInHandle extends ApiSpec.ServiceClient {
}
