/*
 * Single-method callback that receives a non-null ad error.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdError;

public interface OnAdErrorListener {
    void onAdError(@RecentlyNonNull AdError adError);
}
