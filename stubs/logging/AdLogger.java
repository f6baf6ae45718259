// Stand-in: the ads SDK's internal logger, under the name app/ads and app/utils/CompatUtils use; it
// writes to the Android log.
package logging;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable failure) {
        Log.e(TAG, message, failure);
    }

    public static void error(String message) {
        error(message, null);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
