/*
 * Tests the main screen: tabs built from the enabled sites, the drawer's link and site entries,
 * theme switching, the two-step back exit and recreation on a UI setting event. Each test starts
 * fresh through the terms screen; the tab-icon test writes the preference directly and launches a
 * second instance, because the setting is only read when the screen is created.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;

import app.browser.SettingEvent;
import app.sites.WebLink;

import com.gmail.ecogeo.coinlurker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsAreTheEnabledSitesWithTheirIconsUnlessTheSettingIsOff() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        // Fifteen enabled sites give fifteen tabs, with icons shown by default.
        assertEquals(15, main.tabLayout.getTabCount());
        assertEquals("뽐뿌", main.tabLayout.getTabAt(1).getText().toString());
        assertEquals("비트카", main.tabLayout.getTabAt(14).getText().toString());
        assertNotNull(main.tabLayout.getTabAt(1).getIcon());

        // Written straight into the preferences file with commit, so it is saved before the next
        // launch reads it; the already open screen keeps its icons.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean(main.getString(R.string.eco_pref_key_show_tab_icon), false).commit();
        MainActivity_ again = (MainActivity_) Start.launch(StartTest.launcher());
        assertNull(again.tabLayout.getTabAt(1).getIcon());
    }

    @Test
    public void drawerListsLinksAndSitesAndOpensWhatIsChosen() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        Menu menu = main.navigationView.getMenu();
        // The drawer's third group holds the 4 links and the fourth the 15 sites, one per tab.
        assertEquals(4, menu.getItem(2).getSubMenu().size());
        assertEquals(15, menu.getItem(3).getSubMenu().size());

        // A site entry switches the pager to that site's tab rather than starting a screen; id 50
        // selects tab 4.
        menu.performIdentifierAction(50, 0);
        assertEquals(4, main.viewPager.getCurrentItem());

        // A link entry starts the link screen and passes the WebLink as EXTRA_LINK.
        menu.performIdentifierAction(20, 0);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(LinkViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://upbit.com/coin_list", ((WebLink) link.getParcelableExtra("EXTRA_LINK")).url);

        menu.performIdentifierAction(R.id.action_bookmark_list, 0);
        assertEquals(BookmarkListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.action_history_list, 0);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchThemeStoresAndAppliesDarkThenLight() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        String key = main.getString(R.string.eco_pref_key_preferred_theme);
        // Each tap flips the theme, storing its name in the preferences and applying it as the
        // default night mode.
        shadowOf(main).clickMenuItem(R.id.action_switch_theme);
        assertEquals("DARK", main.appPreferences.getString(key, null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        shadowOf(main).clickMenuItem(R.id.action_switch_theme);
        assertEquals("LIGHT", main.appPreferences.getString(key, null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void backOnceWarnsAndTwiceQuicklyExits() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        // The first back only shows the exit hint toast; idle runs the posted work so the toast
        // exists.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(R.string.eco_info_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Pressed again with no clock advanced in between, which counts as quick enough to finish.
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aUiSettingChangeRecreatesTheScreen() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        // Pushes the event straight into the screen's subject, as a settings change does; once
        // idle, the old instance has been destroyed by the recreation.
        main.settingEvents.subject.onNext(SettingEvent.UI_SETTING_CHANGED);
        idle();
        assertTrue(main.isDestroyed());
    }
}
