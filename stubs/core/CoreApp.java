// Stand-in: FirebaseApp as the Installations copies use it (its context and the check that it is
// still in use; FirebaseApp keeps that check private).
package core;

import android.content.Context;

public class CoreApp {
    public final Context context;

    public CoreApp(Context context) {
        this.context = context;
    }

    /** This app is never deleted, so it is always active. */
    public void ensureActive() {
    }
}
