/*
 * Drives the site order screen that settings opens for a result, and checks that a saved order and
 * choice rebuild the main screen's tabs while leaving without saving changes nothing. Both tests
 * reach it through StartTest.acceptTermsAndStart, SettingsTest.openSettings and
 * SettingsTest.click. They then launch the captured request by hand and use leave to carry the
 * result back to settings before leaving settings too. That result is what lets main be recreated,
 * or stay as it is.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.gmail.ecogeo.coinlurker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.lurker.ui.SiteComposeAdapter;
import app.sites.Site;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class SiteComposeTest {

    /** Leaves the order screen, hands its result to settings and leaves settings. */
    static void leave(SettingsActivity settings, ShadowActivity.IntentForResult request, SiteComposeActivity compose) {
        // The order screen must already have finished, by save or by back, before its result code
        // and intent can be taken.
        assertTrue(compose.isFinishing());
        // Robolectric does not route results between screens on its own, so the result is handed
        // to settings' result handler against the original request.
        shadowOf(settings).receiveResult(request.intent, shadowOf(compose).getResultCode(),
                shadowOf(compose).getResultIntent());
        settings.onBackPressed();
        // The idle lets main's recreation, if the result asks for one, happen before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedOrderAndChoiceMakeTheTabs() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        List<Activity> created = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new SettingsTest.Created(created));
        SettingsActivity settings = SettingsTest.openSettings(main);
        SettingsTest.click(settings, R.string.pref_key_go_site_compose);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        SiteComposeActivity compose = (SiteComposeActivity) Start.launch(request.intent);
        shadowOf(Looper.getMainLooper()).idle();
        // the ad slot is hidden after the ads stand-in's failure
        assertEquals(View.GONE, compose.nativeAdView.getVisibility());

        SiteComposeAdapter adapter = compose.siteAdapter;
        // Fifteen sites are offered, all enabled before anything is saved.
        assertEquals(15, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row is created and bound by hand, because the recycler view only lays out the
            // rows that fit on screen, so findViewHolderForAdapterPosition would return null for
            // the others.
            SiteComposeAdapter.SiteComposeViewHolder row = adapter.createViewHolder(compose.dragListView.getRecyclerView(), 0);
            adapter.bindViewHolder(row, i);
            Site site = compose.siteManager.findSite(adapter.getItemList().get(i).siteId);
            assertEquals(site.toLabel(), row.descriptionText.getText().toString());
            assertNotNull(row.icon.getDrawable());
            assertTrue(row.enabledCheckBox.isChecked());
        }

        // 뽐뿌 unchecked on its row; 비트카, the last, dragged to the top
        SiteComposeAdapter.SiteComposeViewHolder ppomppu = (SiteComposeAdapter.SiteComposeViewHolder)
                compose.dragListView.getRecyclerView().findViewHolderForAdapterPosition(1);
        assertTrue(ppomppu.descriptionText.getText().toString().startsWith("[뽐뿌]"));
        ppomppu.enabledCheckBox.performClick();
        // Moves the last item (index 14) to the front, as a finished drag would; the save click
        // then stores the order and the enabled flags.
        adapter.changeItemPosition(14, 0);
        compose.findViewById(R.id.btn_save).performClick();
        leave(settings, request, compose);

        assertTrue(main.isDestroyed());
        MainActivity_ fresh = SettingsTest.last(created, MainActivity_.class);
        // Unchecking one site leaves 14 tabs: the moved site first, then the former first, then
        // the former third, since the former second is now hidden.
        assertEquals(14, fresh.tabLayout.getTabCount());
        assertEquals("비트카", fresh.tabLayout.getTabAt(0).getText().toString());
        assertEquals("클리앙", fresh.tabLayout.getTabAt(1).getText().toString());
        assertEquals("루리웹", fresh.tabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void leavingWithoutSavingChangesNothing() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        SettingsActivity settings = SettingsTest.openSettings(main);
        SettingsTest.click(settings, R.string.pref_key_go_site_compose);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        SiteComposeActivity compose = (SiteComposeActivity) Start.launch(request.intent);
        // Unchecking all changes only the screen's list, not what is stored.
        shadowOf(compose).clickMenuItem(R.id.action_uncheck_all);
        assertFalse(compose.siteAdapter.getItemList().get(0).enabled);
        // Back leaves without saving, and the screen finishes anyway, which leave requires.
        compose.onBackPressed();
        leave(settings, request, compose);

        // Main survives, so the unsaved result triggers no recreation.
        assertFalse(main.isDestroyed());
        assertEquals(15, main.tabLayout.getTabCount());
        // Both the stored list and main's tabs still hold all 15 sites, with the first one still
        // enabled.
        assertEquals(15, compose.siteManager.loadItems().size());
        assertTrue(compose.siteManager.loadItems().get(0).enabled);
    }
}
