// Stand-in: the Google ads SDK's runtime singleton (not served), as HandlerExecutor and AdUtils read
// it. The SDK is never started here, so its state has no context. Its error reporter sends the SDK's
// own failures to the ads service; that service can't be had, so a report is logged.
package adsruntime;

import android.content.Context;
import android.util.Log;

import adsinternal.AdsUtil;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdsUtil util = new AdsUtil();
    public final State state = new State();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class State {
        public Context context;
    }

    public static final class ErrorReporter {
        public void report(Throwable failure, String source) {
            Log.w("Ads", "Reported failure: " + source, failure);
        }
    }
}
