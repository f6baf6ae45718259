/*
 * Checks the privacy-clean screen against real data: a post is read and bookmarked and a cookie
 * set, then only some cleaning rows are ticked before confirming. Cleaning runs on a worker thread
 * held by cleanJob, so the test waits for that thread and then idles the main looper before
 * checking that only the ticked kinds of data were removed.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.CookieManager;

import com.gmail.ecogeo.coinlurker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.Start;
import testing.Sites;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class PrivacyCleanTest {

    @Test
    public void cleansWhatIsChecked() throws Exception {
        SettingsTest.serveClien();
        MainActivity_ main = StartTest.acceptTermsAndStart();
        // a post read (history) and bookmarked
        ArticleViewActivity post = (ArticleViewActivity) SettingsTest.openFirstPost(main);
        shadowOf(post).clickMenuItem(R.id.action_bookmark);
        // A cookie for the board's host, so clearing cookies can be observed.
        CookieManager.getInstance().setCookie("https://m.clien.net", "session=1");

        SettingsActivity settings = SettingsTest.openSettings(main);
        SettingsTest.click(settings, R.string.pref_key_go_privacy_clean);
        PrivacyCleanActivity privacy = (PrivacyCleanActivity) Start.launch(shadowOf(settings).getNextStartedActivity());
        assertEquals(1, privacy.historyRepository.readList().size());
        assertEquals(1, privacy.bookmarkStore.readList().size());
        // rows: cache (checked at start), cookies, history, bookmarks
        privacy.itemContainer.getChildAt(1).performClick();
        privacy.itemContainer.getChildAt(2).performClick();
        privacy.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting needs a confirmation dialog, and its message is checked before confirming.
        assertEquals(privacy.getString(R.string.eco_confirm_delete), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // cleanJob is null until the job starts, so both conditions are needed; the wait ends when
        // its thread has finished.
        Wait.until(() -> privacy.cleanJob != null && !privacy.cleanJob.thread.isAlive());
        // Delivers whatever the job posted back to the main thread before the repositories are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, privacy.historyRepository.readList().size());
        // Bookmarks were not ticked, so the one bookmark survives.
        assertEquals(1, privacy.bookmarkStore.readList().size());
        assertNull(CookieManager.getInstance().getCookie("https://m.clien.net"));
    }
}
