/*
 * Handles a failed native ad load for a list row: logs the error message, then clears the holder's
 * loading flag and hides its loading view.
 */
package com.gmail.ecogeo.library.support;

import android.util.Log;

import app.ads.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import util.VisibilityHelper;

public class AdLoadFailedListener extends AdCallback {

    public final RecyclerViewNativeAdHelper.AdViewHolder holder;

    public AdLoadFailedListener(RecyclerViewNativeAdHelper.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("DEVLOG", "목록 네이티브 광고 로드 실패 => " + loadAdError.getMessage());

        // Resets the flag so the holder no longer reports a load in progress.
        holder.isLoading = false;
        VisibilityHelper.setVisible(holder.loadingView, false);
    }
}
