package com.gmail.ecogeo.library.support;

import android.util.Log;

import h1.a_2;
import h1.f_2;

/**
 * 광고뷰홀더의 생명주기를 따라가기 위해 생성한 클래스
 */
public class AdViewHolderDestroyCallback implements a_2 {

    public final RecyclerViewNativeAdHelper.AdViewHolder holder;

    public AdViewHolderDestroyCallback(RecyclerViewNativeAdHelper.AdViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Destroys whatever native ad the holder has now. holder.adView must be non-null by then.
     */
    @Override
    public void b(f_2 owner) {
        holder.adView.destroyNativeAd();
        Log.d("DEVLOG", "목록 네이티브 광고 destroy");
    }
}
