/*
 * Prepares list data for a RecyclerView that shows native ads between items. insertAds numbers the
 * items and leaves null slots where ads go. AdViewHolder keeps the container, loading view and ad
 * view for such a slot.
 */
package com.gmail.ecogeo.library.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.NumberedItem;

import com.gmail.ecogeo.coinlurker.R;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewNativeAdHelper {

    public final Context context;
    public final LifecycleOwner lifecycleOwner;

    /**
     * Running count kept across calls, so numbering and ad spacing continue over successive pages;
     * nothing here resets it.
     */
    public int itemCount = 0;

    public RecyclerViewNativeAdHelper(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public <T extends NumberedItem> List<T> insertAds(List<T> src) {
        List<T> ret = new ArrayList<>();
        for (T item : src) {
            // Numbering starts at 1. For example, with 15 items already counted, a page of 10 gets
            // numbers 16 to 25 and a null slot right after item 20.
            item.setNumber(++itemCount);
            ret.add(item);

            if (itemCount % 20 == 0) // 20개 항목마다 광고 삽입
                ret.add(null);
        }
        return ret;
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final static int AD_VIEW_TYPE = 0;
        public ViewGroup container;
        /**
         * Set back to false by AdLoadFailedListener when a load fails.
         */
        public boolean isLoading = false;
        public NativeAdTemplateView adView;
        public View loadingView;

        public AdViewHolder(ViewGroup itemView, NativeAdTemplateView adView) {
            super(itemView);
            this.container = itemView;
            this.adView = adView;
            loadingView = itemView.findViewById(R.id.eco_item_ad_loading);
        }
    }
}
