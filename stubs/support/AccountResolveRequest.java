// Stand-in: Play services' ResolveAccountRequest: the account a sign-in resolves.
package support;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * A plain object, unlike Play services' ResolveAccountRequest, which is parcelable.
 */
public final class AccountResolveRequest {
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccount;

    public AccountResolveRequest(Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
}
