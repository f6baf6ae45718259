// Stand-in: Play services' Preconditions under the short names the code uses (c =
// checkHandlerThread, i = checkNotNull, b = checkArgument); it hands on to the served class.
package com.google.android.gms.common.internal;

import android.os.Handler;

public final class g_2 {
    private g_2() {
    }

    public static void c(Handler handler) {
        Preconditions.checkHandlerThread(handler);
    }

    public static <T> T i(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void b(boolean expression, String message) {
        Preconditions.checkArgument(expression, message);
    }
}
