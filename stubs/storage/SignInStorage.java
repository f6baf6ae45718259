// Stand-in: Play services' sign-in Storage under the names SignInCoordinator uses; it hands on to
// the served class.
package storage;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class SignInStorage {
    private final Storage storage;

    private SignInStorage(Storage storage) {
        this.storage = storage;
    }

    public static SignInStorage getInstance(Context context) {
        return new SignInStorage(Storage.getInstance(context));
    }

    public GoogleSignInAccount getSavedDefaultAccount() {
        return storage.getSavedDefaultGoogleSignInAccount();
    }
}
