// Stand-in: Play services' ClientSettings as SignInCoordinator reads it: the account and the
// scopes a client needs.
package support;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientConfig {
    public final Account account;
    public final Set<Scope> requiredScopes;

    public ClientConfig(Account account, Set<Scope> requiredScopes) {
        this.account = account;
        this.requiredScopes = requiredScopes;
    }
}
