/*
 * Ad listener base whose load, click, close, impression and open hooks do nothing by default;
 * subclasses must implement only the load-failure handler.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdCallback extends AdListener {
    public void onAdLoaded() {
    }

    public abstract void onAdFailedToLoad(@RecentlyNonNull LoadAdError adError);

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }
}
