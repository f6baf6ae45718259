/*
 * Drives the settings screen through Robolectric as a user would and checks what it changes
 * elsewhere: stored view preferences and the recreated main list, the bundled licence text and its
 * read failure, ending the terms of use, the version summary, the store-only entries and the post
 * screen's swipe-back. Most tests start from StartTest.acceptTermsAndStart, open settings from the
 * main menu with openSettings, and change preferences with choose or click. Each of these idles
 * the main looper, so dialogs, preference writes and recreations have finished before the asserts
 * run. Recreated screens are tracked through a Created callback list and last, which
 * SiteComposeTest reuses.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.LicenseNoticeActivity;
import com.r0adkll.slidr.widget.SliderPanel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lurker.ui.ArticleAdapter;
import start.Start;
import testing.Sites;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A theme switch recreates every screen that AppCompat knows as alive: under Robolectric that
     * includes the screens of earlier tests, which are never destroyed. They are forgotten first,
     * and the mode every start sets (the default theme) is put back after.
     */
    @Before
    public void forgetEarlierScreens() throws Exception {
        // The field is a private static member of AppCompatDelegate, so it is read with get(null)
        // after setAccessible; if AppCompat renames it, getDeclaredField throws
        // NoSuchFieldException and every test here fails in setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void defaultTheme() {
        // The default night mode is process-wide static state, so a DARK choice left in place
        // would start every later test in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Consumes the next intent that main started, so no other start may be pending on main; main
     * must be resumed for the menu click to reach its options item handler.
     */
    static SettingsActivity openSettings(MainActivity_ main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return (SettingsActivity) Start.launch(shadowOf(main).getNextStartedActivity());
    }

    /** Picks an entry of a list preference in its dialog, as a user does. */
    static void choose(SettingsActivity settings, int keyRes, String value) {
        // The preference is found by its key string; performClick only opens the dialog, and the
        // idle lets the dialog fragment's transaction commit so the lookup by the preference
        // library's dialog tag finds it.
        ListPreference pref = settings.settingsFragment.findPreference(settings.getString(keyRes));
        pref.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The item is clicked at the index of value among the entry values, as a tap on that row
        // would be, and the second idle runs the change listener and any screen recreation it
        // posts.
        DialogFragment dialog = (DialogFragment) settings.settingsFragment.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) dialog.getDialog()).getListView()
                .performItemClick(null, Arrays.asList(pref.getEntryValues()).indexOf(value), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void viewSettingsAreStoredAndRecreateTheLists() throws Exception {
        // The served page must be registered before the main screen starts, because the first tab
        // loads its list as soon as it appears.
        serveClien();
        MainActivity_ main = StartTest.acceptTermsAndStart();
        List<Activity> created = new ArrayList<>();
        // Registered after main was created, so created holds only screens made from here on,
        // including the instances that theme and view changes make by recreation.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(created));
        SettingsActivity settings = openSettings(main);

        choose(settings, R.string.eco_pref_key_article_title_font_size, "LARGEST");
        choose(settings, R.string.pref_key_comment_count_position, "UNDER_TITLE");
        // the theme applies at once: every screen is recreated
        choose(settings, R.string.eco_pref_key_preferred_theme, "DARK");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0);
        assertEquals("DARK", prefs.getString(settings.getString(R.string.eco_pref_key_preferred_theme), null));
        assertEquals("LARGEST", prefs.getString(settings.getString(R.string.eco_pref_key_article_title_font_size), null));
        assertEquals("UNDER_TITLE", prefs.getString(settings.getString(R.string.pref_key_comment_count_position), null));
        // The DARK theme recreated main, so the instance in hand is dead and the live one is the
        // newest MainActivity_ in created; the same holds for settings.
        assertTrue(main.isDestroyed());
        main = last(created, MainActivity_.class);
        settings = last(created, SettingsActivity.class);

        // Cleared so that the MainActivity_ found next is the one made when settings is left, not
        // the one made by the theme change.
        created.clear();
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving settings after view preferences changed recreates main once more, so the
        // previous live instance is destroyed too.
        assertTrue(main.isDestroyed());
        MainActivity_ fresh = last(created, MainActivity_.class);
        // The list is filled from the network on another thread, so the check waits for the
        // adapter to hold articles before reading row 0.
        Wait.until(() -> fresh.getCurrentFragment() != null && fresh.getCurrentFragment().articleAdapter != null
                && !fresh.getCurrentFragment().articleAdapter.articles.isEmpty());
        ArticleAdapter.ArticleViewHolder row = (ArticleAdapter.ArticleViewHolder)
                fresh.getCurrentFragment().binding.articleList.findViewHolderForAdapterPosition(0);
        assertEquals("제목", row.titleText.getText().toString());
        // UNDER_TITLE shows the comment count in the row, which is why it is visible.
        assertEquals(View.VISIBLE, row.commentCountText.getVisibility());
        // LARGEST is checked as 1.3 times a 16 sp base: 16 × 1.3 = 20.8 sp, turned into pixels
        // with the fresh screen's display metrics and compared within 0.01 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16 * 1.3f,
                fresh.getResources().getDisplayMetrics()), row.titleText.getTextSize(), 0.01f);
        // Only the night bits of uiMode are compared, so other mode flags in the configuration
        // don't matter.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                fresh.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    static void click(SettingsActivity settings, int keyRes) {
        // Unlike choose, no dialog is handled: the idle lets whatever the click posts (a started
        // screen, a dialog) happen before the caller looks.
        settings.settingsFragment.findPreference(settings.getString(keyRes)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void licenceNoticeShowsTheBundledText() throws Exception {
        SettingsActivity settings = openSettings(StartTest.acceptTermsAndStart());
        click(settings, R.string.eco_pref_key_go_license_notice);
        // The licence screen loads its text off the main thread, so the wait below polls until the
        // view has content.
        Activity notice = Start.launch(shadowOf(settings).getNextStartedActivity());
        TextView text = notice.findViewById(R.id.eco_txt_license_notice);
        Wait.until(() -> text.length() > 0);
        // The path is relative to the working directory, which must be the module folder that
        // holds src/main/res; both sides are trimmed so leading or trailing whitespace doesn't
        // fail the match.
        String raw = new String(Files.readAllBytes(Paths.get("src/main/res/raw/eco_opensource_licenses.txt")),
                StandardCharsets.UTF_8);
        assertEquals(raw.trim(), text.getText().toString().trim());
    }

    /** A licence text that can't be read: the worker's failure reaches the screen as a message. */
    public static class UnreadableLicense extends LicenseNoticeActivity {
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            // On the main thread the real resources are returned, so layout inflation and strings
            // still work; only the worker thread that reads the licence gets the failing copy.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return resources;
            }
            // The copy shares the real assets, metrics and configuration and only replaces
            // openRawResource, whose stream throws IOException on the first read, whatever id is
            // asked for.
            return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                @Override
                public InputStream openRawResource(int id) {
                    return new InputStream() {
                        @Override
                        public int read() throws IOException {
                            throw new IOException("unreadable");
                        }
                    };
                }
            };
        }
    }

    @Test
    public void unreadableLicenceShowsTheFailure() throws Exception {
        // setupActivity takes the screen through create, start and resume, which starts the
        // licence read on its worker.
        LicenseNoticeActivity notice = Robolectric.setupActivity(UnreadableLicense.class);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(notice.getString(R.string.eco_fail_loading), ShadowToast.getTextOfLatestToast());
        // The failure leaves the text view empty: only the toast reports it.
        assertEquals(0, ((TextView) notice.findViewById(R.id.eco_txt_license_notice)).length());
    }

    @Test
    public void terminatingTheContractAsksThenShowsTheTerms() throws Exception {
        SettingsActivity settings = openSettings(StartTest.acceptTermsAndStart());
        click(settings, R.string.pref_key_terminate_contract);
        // Termination is confirmed with a platform android.app.AlertDialog, not the AppCompat one
        // that the list preferences use.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.confirm_termination_contract),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // true is passed as the default, so the assert holds only if false was actually written
        // under the accepted key.
        assertFalse(settings.getSharedPreferences("MyPrefs", 0)
                .getBoolean(settings.getString(R.string.pref_key_terms_of_use_accepted), true));
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The flags are masked so that only NEW_TASK and CLEAR_TASK are checked, both of which
        // must be set, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(Start.launch(next) instanceof AppUseContractActivity);
        // the launcher goes to the terms again
        Activity again = Start.launch(StartTest.launcher());
        // The launcher screen finishing means it forwarded again instead of showing main, because
        // acceptance was cleared.
        assertTrue(again.isFinishing());
    }

    @Test
    public void versionIsTheManifestsVersionName() throws Exception {
        SettingsActivity settings = openSettings(StartTest.acceptTermsAndStart());
        // The summary is "v " followed by the version name, here 1.0.
        assertEquals("v 1.0", settings.settingsFragment.findPreference(
                settings.getString(R.string.eco_pref_key_app_version)).getSummary().toString());
    }

    @Test
    public void playAndShareShowOnlyForAPlayInstall() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        SettingsActivity settings = openSettings(main);
        // Without an install source both entries are hidden.
        assertFalse(settings.settingsFragment.findPreference(settings.getString(R.string.eco_pref_key_go_google_play)).isVisible());
        assertFalse(settings.settingsFragment.findPreference(settings.getString(R.string.eco_pref_key_share_app)).isVisible());

        // Setting the Play store's package as both installer and initiator makes the app look
        // store-installed; settings is then opened again from the still-live main, because
        // visibility is decided when the settings screen is built.
        shadowOf(settings.getPackageManager()).setInstallSourceInfo(settings.getPackageName(), "com.android.vending", "com.android.vending");
        settings = openSettings(main);
        assertTrue(settings.settingsFragment.findPreference(settings.getString(R.string.eco_pref_key_go_google_play)).isVisible());
        assertTrue(settings.settingsFragment.findPreference(settings.getString(R.string.eco_pref_key_share_app)).isVisible());
        click(settings, R.string.eco_pref_key_share_app);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The share click starts a chooser that wraps the share intent in EXTRA_INTENT; its text
        // is the store page address for this package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Clien's first page, the first tab's: one post, with comments. */
    static void serveClien() throws Exception {
        // Registers the list page that the first tab requests, holding one row with a known title,
        // post number and author, as the page this test setup serves.
        Sites.page("m.clien.net", "service/board/cm_vcoin?od=T31&po=0", Sites.clienRow("1", "제목", "kim"));
    }

    /** Opens the first post of the current tab's list, as a tap on it does. */
    static Activity openFirstPost(MainActivity_ main) throws Exception {
        Wait.until(() -> main.getCurrentFragment() != null && main.getCurrentFragment().articleAdapter != null
                && !main.getCurrentFragment().articleAdapter.articles.isEmpty());
        // Tapping the row's item view is how a post is opened; the started intent is then launched
        // so the post screen actually exists.
        main.getCurrentFragment().binding.articleList.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Start.launch(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void postScreenSlidesBackUnlessTheDirectionIsNone() throws Exception {
        serveClien();
        MainActivity_ main = StartTest.acceptTermsAndStart();
        Activity post = openFirstPost(main);
        assertTrue(post instanceof ArticleViewActivity);
        // With swipe-back on, the decor view's first child is the slider panel that wraps the
        // content.
        assertTrue(((ViewGroup) post.getWindow().getDecorView()).getChildAt(0) instanceof SliderPanel);

        choose(openSettings(main), R.string.eco_pref_key_swipe_back_direction, "NONE");
        post = openFirstPost(main);
        // Neither the slider wrapper nor the slidable panel view is built once the direction is
        // NONE.
        assertFalse(((ViewGroup) post.getWindow().getDecorView()).getChildAt(0) instanceof SliderPanel);
        assertNull(post.findViewById(R.id.eco_slidable_panel));
    }

    /**
     * Returns the most recently created instance of type, or null if there is none; for example
     * [Main#1, Settings#1, Main#2] with MainActivity_ gives Main#2.
     */
    static <T> T last(List<Activity> created, Class<T> type) {
        T found = null;
        for (Activity activity : created) {
            if (type.isInstance(activity)) {
                found = type.cast(activity);
            }
        }
        return found;
    }

    /** Keeps the screens as they are created (a recreated screen is a new instance). */
    static class Created implements Application.ActivityLifecycleCallbacks {
        /**
         * The list is shared with the caller, who reads and clears it between steps.
         */
        final List<Activity> list;
        Created(List<Activity> list) { this.list = list; }
        /**
         * Only creation is recorded; the other callbacks are required by the interface and do
         * nothing.
         */
        @Override public void onActivityCreated(Activity a, Bundle b) { list.add(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
