// Stand-in: the ads SDK's LoadAdError, the error a failed load hands to the AdListener.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
