// Stand-in: one client connection of Play services' GoogleApiManager (package-private there): its
// manager (A) and client (p). With no Play services nothing retries a connection, so a failure (m)
// or suspension (b) is kept for whoever asks next.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

import api.ApiSpec;

public class e_2 {
    public final b_2 A;
    public final ApiSpec.ServiceClient p;
    /** The last failed outcome, null while there is none. */
    public ConnectionResult failure;
    /** The cause of the last suspension, -1 while there is none. */
    public int suspendedCause = -1;

    public e_2(b_2 manager, ApiSpec.ServiceClient client) {
        this.A = manager;
        this.p = client;
    }

    public void m(ConnectionResult result, Exception exception) {
        Preconditions.checkHandlerThread(A.A);
        failure = result;
    }

    public void b(int cause) {
        Preconditions.checkHandlerThread(A.A);
        suspendedCause = cause;
    }
}
