// Stand-in: the ads SDK's runtime singleton and its error reporter, which sends the SDK's own
// failures to the ads service; that service can't be had, so a report is logged.
package runtime;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(Throwable failure, String source) {
            Log.w("Ads", "Reported failure: " + source, failure);
        }
    }
}
