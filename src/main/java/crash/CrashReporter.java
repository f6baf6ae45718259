/*
 * Logs each reported throwable at error level under the LURKER tag. The Context overload ignores
 * its context and forwards the throwable.
 */
package crash;

import android.content.Context;
import android.util.Log;

/**
 * Reports a failure that the app goes on after: it is logged.
 */
public final class CrashReporter {
    private static final String TAG = "LURKER";

    private CrashReporter() {
    }

    public static void report(Throwable e) {
        Log.e(TAG, "reported", e);
    }

    public static void report(Context context, Throwable e) {
        report(e);
    }
}
