/*
 * Tests the keyword and author block lists as a user reaches them: main menu, settings, then a
 * preference that starts the list screen. Changes are checked in the stores, through separate
 * store instances over the same preferences, and in the board list after a pull-to-refresh, which
 * is when filtering takes effect. The helpers idle the main looper so dialog clicks and row
 * binding have finished before anything is asserted.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Sites.clienRow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.block.BlockedAuthor;
import app.block.BlockedAuthorStore;
import app.block.BlockedKeyword;
import app.block.BlockedKeywordStore;
import app.browser.AppPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Start;
import testing.Sites;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class BlockListTest {
    /**
     * Reads the same preferences the app writes, so the stores below see what the screens saved; a
     * fresh set is made for each test.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    private final BlockedKeywordStore keywords = new BlockedKeywordStore(new ObjectMapper(), prefs);
    private final BlockedAuthorStore authors = new BlockedAuthorStore(new ObjectMapper(), prefs);

    /** A settings entry's screen, opened from the main screen's settings as a user does. */
    static Activity fromSettings(MainActivity_ main, int prefKey) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Two launches are needed: the menu click records the settings intent, and the preference
        // click records the list screen's intent on the settings shadow.
        SettingsActivity settings = (SettingsActivity) Start.launch(shadowOf(main).getNextStartedActivity());
        settings.settingsFragment.findPreference(settings.getString(prefKey)).performClick();
        return Start.launch(shadowOf(settings).getNextStartedActivity());
    }

    static void yes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rowText(RecyclerView rows, int position, int viewId) {
        // Runs pending layout first; findViewHolderForAdapterPosition returns null for a row not
        // yet bound, and the chained call would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    /** Loads the list's first page again, as a pull does, and gives the titles shown. */
    static List<String> refreshed(ArticleListFragment posts) throws Exception {
        ArticleListFragmentTest.pullToRefresh(posts);
        // Waits for the reload to end so the titles read are from the new page and not the old
        // one.
        Wait.until(() -> !posts.binding.swipeRefresh.isRefreshing());
        return ArticleListFragmentTest.titles(posts);
    }

    @Test
    public void keywordsAreAddedOnTopDeletedAndHideTheirPosts() throws Exception {
        ArticleListFragmentTest.servePage(0, "글", "코인 급등");
        ArticleListFragment posts = ArticleListFragmentTest.firstTab();
        assertTrue(ArticleListFragmentTest.titles(posts).contains("코인 급등"));
        BlockKeywordListActivity list = (BlockKeywordListActivity) fromSettings(
                (MainActivity_) posts.requireActivity(), R.string.pref_key_go_block_keyword);
        assertTrue(list.emptyText.isShown());

        // Surrounding spaces are trimmed before storing, and the IME done action adds the keyword
        // just as the button does.
        list.keywordInput.setText("  스캠 ");
        list.keywordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        list.keywordInput.setText("코인");
        list.findViewById(R.id.btn_add_keyword).performClick();
        // Newest on top: the second keyword added sits at position 0 and the first at 1.
        assertEquals("코인", rowText(list.recyclerView, 0, R.id.txt_keyword));
        assertEquals("스캠", rowText(list.recyclerView, 1, R.id.txt_keyword));
        // The saved date is shown as four-digit year, month and day separated by dots, then hours
        // and minutes.
        assertTrue(rowText(list.recyclerView, 0, R.id.txt_saved_date).matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));
        // A new keyword has hidden nothing yet, so its count starts at 0.
        assertEquals("0", rowText(list.recyclerView, 0, R.id.txt_blocked_count));
        assertEquals("", list.keywordInput.getText().toString());
        assertFalse(list.emptyText.isShown());

        // One character is below the minimum length of 2, so the input shows the error and the
        // store still holds two keywords.
        list.keywordInput.setText("a");
        list.findViewById(R.id.btn_add_keyword).performClick();
        assertEquals(list.getString(R.string.warn_block_keyword_minlength, 2), list.keywordInput.getError().toString());
        assertEquals(2, keywords.load().size());
        // The post title contains the stored keyword, so after a reload it is no longer listed.
        assertFalse(refreshed(posts).contains("코인 급등"));

        // Position 1 is the first keyword added, so deleting it leaves only the second.
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, list.adapter.getItemCount());
        List<String> stored = new ArrayList<>();
        for (BlockedKeyword keyword : keywords.load()) {
            stored.add(keyword.keyword);
        }
        assertEquals(List.of("코인"), stored);

        shadowOf(list).clickMenuItem(R.id.action_delete_all);
        // Delete all asks first; only the confirmation empties the adapter and the store.
        yes();
        assertEquals(0, list.adapter.getItemCount());
        assertTrue(keywords.load().isEmpty());
        assertTrue(list.emptyText.isShown());
    }

    @Test
    public void authorsBlockedFromThePostScreenAreListedWithTheirSiteAndLetGo() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Fifteen rows: rows 1 and 3 share one author, row 2 has another, and the rest a third
            // who is never blocked.
            rows.append(clienRow(String.valueOf(i), "글" + i, i == 1 || i == 3 ? "spammer" : i == 2 ? "lee" : "kim"));
        }
        Sites.page("m.clien.net", ArticleListFragmentTest.CLIEN + 0, rows.toString());
        ArticleListFragment posts = ArticleListFragmentTest.firstTab();
        MainActivity_ main = (MainActivity_) posts.requireActivity();
        // Opens row 2 and then row 1, blocking both authors; the one blocked last heads the list
        // later.
        for (int position : new int[] {2, 1}) {
            posts.binding.articleList.findViewHolderForAdapterPosition(position).itemView.performClick();
            Activity post = Start.launch(shadowOf(main).getNextStartedActivity());
            shadowOf(post).clickMenuItem(R.id.action_block_author);
            yes();
        }
        // 15 rows minus the 3 by the two blocked authors leaves 12.
        assertEquals(12, refreshed(posts).size());

        BlockAuthorListActivity list = (BlockAuthorListActivity) fromSettings(main, R.string.pref_key_go_block_author);
        // The author blocked last is listed first, together with the name of the site they were
        // blocked on.
        assertEquals("spammer", rowText(list.recyclerView, 0, R.id.txt_author));
        assertEquals("클리앙", rowText(list.recyclerView, 0, R.id.txt_site_name));
        assertEquals("lee", rowText(list.recyclerView, 1, R.id.txt_author));

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, list.adapter.getItemCount());
        List<BlockedAuthor> stored = authors.load();
        assertEquals("lee", stored.get(0).author);
        assertEquals(1, stored.size());
        List<String> titles = refreshed(posts);
        // Unblocking the top author brings back rows 1 and 3: 12 + 2 = 14.
        assertEquals(14, titles.size());
        assertTrue(titles.contains("글1") && titles.contains("글3"));

        shadowOf(list).clickMenuItem(R.id.action_delete_all);
        // The menu item alone deletes nothing; the store still holds one author until yes()
        // confirms.
        assertEquals(1, authors.load().size());
        yes();
        assertEquals(0, list.adapter.getItemCount());
        assertTrue(authors.load().isEmpty());
        assertEquals(View.VISIBLE, list.emptyText.getVisibility());
    }
}
