// Stand-in: Play services' SignInOptions: the options of a sign-in client.
package signin;

import com.google.android.gms.common.api.Api;

/**
 * Holds no options, unlike Play services' SignInOptions, which carries requested sign-in settings.
 */
public final class SignInSettings implements Api.ApiOptions {
}
