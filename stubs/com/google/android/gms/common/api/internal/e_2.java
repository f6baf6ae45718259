// Stand-in: one client connection of Play services' GoogleApiManager (package-private there): its
// manager (A) and client (p). With no Play services nothing retries a connection, so a failure (m)
// or suspension (b) is kept for whoever asks next.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.g_2;

import api.ApiSpec;
import common.ConnectionOutcome;

public class e_2 {
    public final b_2 A;
    public final ApiSpec.ServiceClient p;
    /** The last failed outcome, null while there is none. */
    public ConnectionOutcome failure;
    /** The cause of the last suspension, -1 while there is none. */
    public int suspendedCause = -1;

    public e_2(b_2 manager, ApiSpec.ServiceClient client) {
        this.A = manager;
        this.p = client;
    }

    public void m(ConnectionOutcome result, Exception exception) {
        g_2.c(A.A);
        failure = result;
    }

    public void b(int cause) {
        g_2.c(A.A);
        suspendedCause = cause;
    }
}
