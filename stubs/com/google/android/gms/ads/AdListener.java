// Stand-in: the ads SDK's AdListener. No ad is ever filled here: a load only reports a failure.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Tells the listener, on the main thread as the SDK does, that no ad was filled. */
    static void postNoFill(AdListener listener) {
        if (listener == null) {
            return;
        }
        // The SDK requests an ad; this always fails with no fill.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }
}
