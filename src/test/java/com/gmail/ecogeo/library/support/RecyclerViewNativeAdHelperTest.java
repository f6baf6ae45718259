/*
 * Checks RecyclerViewNativeAdHelper in two ways. insertAds numbers list items and adds a null ad
 * slot after every twentieth item, keeping the count across successive pages. An ad load failure,
 * through AdLoadFailedListener, clears a holder's loading state and hides its loading view.
 */
package com.gmail.ecogeo.library.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.NumberedItem;

@RunWith(RobolectricTestRunner.class)
public class RecyclerViewNativeAdHelperTest {

    /**
     * Records the number the helper gives it, so the test can see where each item landed.
     */
    static class Item implements NumberedItem {
        int number;

        @Override
        public void setNumber(int number) {
            this.number = number;
        }
    }

    private static List<Item> items(int count) {
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Item());
        }
        return list;
    }

    @Test
    public void adSlotFollowsEveryTwentiethItemAcrossPages() {
        // No second argument is needed, because insertAds is only used for numbering and slot
        // placement here.
        RecyclerViewNativeAdHelper helper = new RecyclerViewNativeAdHelper(
                RuntimeEnvironment.getApplication(), null);

        // Page one: 25 items are numbered 1 to 25, and a null slot is placed after number 20 at
        // index 20, which gives 26 entries.
        List<Item> first = helper.insertAds(items(25));
        assertEquals(26, first.size());
        assertEquals(20, first.get(19).number);
        assertNull(first.get(20));
        assertEquals(21, first.get(21).number);

        // Numbering goes on across calls: this page holds 26 to 40, and number 40 at index 14 is
        // followed by a slot at index 15, which gives 16 entries.
        List<Item> second = helper.insertAds(items(15));
        assertEquals(16, second.size());
        assertEquals(40, second.get(14).number);
        assertNull(second.get(15));
    }

    @Test
    public void failedLoadStopsTheHoldersLoadingView() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup item = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.eco_item_ad_loading, null);
        // The holder is built from the loading item layout and an ad template view, as the adapter
        // would build it.
        RecyclerViewNativeAdHelper.AdViewHolder holder = new RecyclerViewNativeAdHelper.AdViewHolder(
                item, (NativeAdTemplateView) LayoutInflater.from(context)
                .inflate(R.layout.eco_native_ad_small, null));
        holder.isLoading = true;

        // The load fails in this environment, and the failure reaches the listener on the main
        // looper, which is why the idle follows.
        new AdLoader.Builder(context, "unit").withAdListener(new AdLoadFailedListener(holder))
                .build().loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(holder.isLoading);
        assertEquals(View.GONE, holder.loadingView.getVisibility());
    }
}
