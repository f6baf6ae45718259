/*
 * Ties a list ad holder's native ad to a lifecycle: when the observed owner is destroyed, the
 * holder's ad view releases its native ad and a debug message is logged.
 */
package com.gmail.ecogeo.library.support;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 광고뷰홀더의 생명주기를 따라가기 위해 생성한 클래스
 */
public class AdViewHolderDestroyCallback implements DefaultLifecycleObserver {

    public final RecyclerViewNativeAdHelper.AdViewHolder holder;

    public AdViewHolderDestroyCallback(RecyclerViewNativeAdHelper.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Reads holder.adView at destroy time, so a view assigned to the holder later is the one
        // destroyed.
        holder.adView.destroyNativeAd();
        Log.d("DEVLOG", "목록 네이티브 광고 destroy");
    }
}
