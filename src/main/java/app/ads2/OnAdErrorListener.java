package app.ads2;

import androidx.annotation.RecentlyNonNull;

public interface OnAdErrorListener {
    /**
     * Implementations receive a non-null error, per the annotation.
     */
    void onAdError(@RecentlyNonNull AdError adError);
}
