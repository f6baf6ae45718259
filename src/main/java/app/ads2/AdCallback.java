package app.ads2;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.e_2;

/**
 * Only onAdFailedToLoad must be overridden; the other events default to doing nothing.
 */
public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public abstract void onAdFailedToLoad(@RecentlyNonNull e_2 adError);

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }
}
