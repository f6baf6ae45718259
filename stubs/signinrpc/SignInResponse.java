// Stand-in: Play services' SignInResponse: the outcome of a sign-in and, on success, the accessor
// of the resolved account.
package signinrpc;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * A plain object, unlike Play services' SignInResponse, which is parcelable.
 */
public final class SignInResponse {
    public final int version;
    public final ConnectionResult outcome;
    public final IAccountAccessor accessor;

    public SignInResponse(int version, ConnectionResult outcome, IAccountAccessor accessor) {
        this.version = version;
        this.outcome = outcome;
        this.accessor = accessor;
    }
}
