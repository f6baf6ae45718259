package com.gmail.ecogeo.library.support;

import android.util.Log;

import app.ads2.a_2;

import com.google.android.gms.ads.e_2;

import util.ViewUtils;

public class AdLoadFailedListener extends a_2 {

    public final RecyclerViewNativeAdHelper.AdViewHolder holder;

    public AdLoadFailedListener(RecyclerViewNativeAdHelper.AdViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Clears the loading flag and hides the loading view. The ad view is left as it was.
     */
    @Override
    public void c(e_2 loadAdError) {
        Log.e("DEVLOG", "목록 네이티브 광고 로드 실패 => " + loadAdError.b);

        holder.isLoading = false;
        ViewUtils.setVisible(holder.loadingView, false);
    }
}
