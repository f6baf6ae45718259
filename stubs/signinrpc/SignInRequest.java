// Stand-in: Play services' SignInRequest: the request sent to the sign-in service.
package signinrpc;

import support.AccountResolveRequest;

/**
 * A plain object, unlike Play services' SignInRequest, which is parcelable.
 */
public final class SignInRequest {
    public final int version;
    public final AccountResolveRequest request;

    public SignInRequest(int version, AccountResolveRequest request) {
        this.version = version;
        this.request = request;
    }
}
