// Stand-in: the Google ads SDK's runtime singleton (not served), as HandlerExecutor reads it. The
// SDK is never started here, so its state has no context.
package adsruntime;

import android.content.Context;

import adsinternal.AdsUtil;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdsUtil util = new AdsUtil();
    public final State state = new State();

    public static final class State {
        public Context context;
    }
}
