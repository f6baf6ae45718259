/*
 * Drives the article list end to end. Pages are written through Sites.page, the activity starts
 * once the terms are accepted, and each test waits for the first tab's ArticleListFragment to
 * settle. The tests check that pages append in order, without repeats or blocked titles, and that
 * a failed first load shows the error panel and a browser link. They also check that pull to
 * refresh reloads page 0 and paging then continues, and that tapping a row opens the article
 * screen and records it in the history. The static helpers take the fragment, so every test waits
 * and reads titles the same way.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Sites.clienRow;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.Article;
import app.article.HistoryStore;
import app.block.BlockedKeyword;
import app.block.BlockedKeywordStore;
import app.browser.AppPreferences;
import app.sites.Site;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Sites;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ArticleListFragmentTest {
    /**
     * The board path up to the page number; servePage appends the page, making one file per page.
     */
    static final String CLIEN = "service/board/cm_vcoin?od=T31&po=";

    /** Pages other tests left are gone: only what a test serves is there. */
    @Before
    public void clearPages() throws Exception {
        File clien = new File(Sites.ROOT, "m.clien.net");
        if (clien.exists()) {
            // Paths are sorted in reverse so that entries inside a folder are deleted before the
            // folder itself, which has to be empty to go.
            Files.walk(clien.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /** Clien's page p, rows named p-0 ... p-14, one of them (if given) with the title blocked. */
    static void servePage(int p, String prefix, String blockedTitle) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Ids are p*100+i, so pages stay distinct: page 2 has rows 200 to 214, and a blocked
            // row takes p*100+99.
            rows.append(clienRow(p * 100 + i + "", prefix + p + "-" + i, "kim"));
        }
        if (blockedTitle != null) {
            rows.append(clienRow(p * 100 + 99 + "", blockedTitle, "kim"));
        }
        Sites.page("m.clien.net", CLIEN + p, rows.toString());
    }

    /** The list of the first tab (Clien) once its first load is over. */
    static ArticleListFragment firstTab() throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        ArticleListFragment list = main.getCurrentFragment();
        // Either rows or the error panel ends the wait, so the failure test can use the same
        // helper.
        Wait.until(() -> list.binding.articleList.getChildCount() > 0 || list.binding.errorLayout.errorPanel.isShown());
        return list;
    }

    static List<String> titles(ArticleListFragment list) {
        List<String> titles = new ArrayList<>();
        for (Article article : list.articleAdapter.articles) {
            // A null article is a loading placeholder; it shows as "(loading)", so a pending row
            // makes the title lists differ.
            titles.add(article == null ? "(loading)" : article.title);
        }
        return titles;
    }

    static void scrollToEnd(ArticleListFragment list, int expected) throws Exception {
        RecyclerView view = list.binding.articleList;
        // The large scroll reaches the bottom and asks for the next page; the wait also needs
        // loading cleared, so a later scroll never starts while a load is still running.
        view.scrollBy(0, 100000);
        Wait.until(() -> list.articleAdapter.getItemCount() == expected && !list.scrollListener.loading);
    }

    @Test
    public void aTabShowsItsPagesInOrderEachOnceWithoutBlockedPosts() throws Exception {
        // The keyword is saved before the activity starts, so the very first load already filters
        // it.
        new BlockedKeywordStore(new ObjectMapper(), new AppPreferences(RuntimeEnvironment.getApplication()))
                .add(new BlockedKeyword("스캠"));
        // Page 0 gets a 16th row titled with the keyword, and the expected list has only the 15
        // regular rows.
        servePage(0, "글", "스캠 코인");
        servePage(1, "글", null);
        servePage(2, "글", null);

        ArticleListFragment list = firstTab();
        assertEquals("클리앙", list.site.name);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            expected.add("글0-" + i);
        }
        assertEquals(expected, titles(list));
        assertEquals(View.GONE, list.adView.getVisibility());
        RecyclerView view = list.binding.articleList;
        // The shown title may carry a bracketed suffix, which is cut off from its first " ["
        // before the compare.
        assertEquals("글0-0", ((TextView) view.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_title)).getText().toString().replaceAll(" \\[.*", ""));

        // Each scroll loads exactly one more page of 15, to 30 and then to 45.
        scrollToEnd(list, 30);
        scrollToEnd(list, 45);
        for (int p = 1; p < 3; p++) {
            for (int i = 0; i < 15; i++) {
                expected.add("글" + p + "-" + i);
            }
        }
        assertEquals(expected, titles(list));
    }

    @Test
    public void aServerErrorShowsThePanelAndPullToRefreshLoadsTheFirstPageAgain() throws Exception {
        // Only page 9 exists, so the first load of page 0 fails and the panel shows.
        servePage(9, "글", null);
        ArticleListFragment list = firstTab();
        View panel = list.binding.errorLayout.errorPanel;
        assertTrue(panel.isShown());
        assertEquals(list.getString(R.string.eco_fail_loading), list.binding.errorLayout.txtErrorMessage.getText().toString());
        list.binding.errorLayout.btnOpenBrowser.performClick();
        Intent browser = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser opens the board path without its query.
        assertEquals("https://m.clien.net/service/board/cm_vcoin", browser.getDataString());

        servePage(0, "글", null);
        servePage(1, "글", null);
        pullToRefresh(list);
        // The refresh reloads page 0, so the count is back to 15 and paging starts again from page
        // 1.
        Wait.until(() -> list.articleAdapter.getItemCount() == 15);
        assertFalse(panel.isShown());
        scrollToEnd(list, 30);

        // Page 0 is rewritten with new titles; after the refresh the list holds only the new first
        // page, and the next scroll still brings the old page 1.
        servePage(0, "새 글", null);
        pullToRefresh(list);
        Wait.until(() -> "새 글0-0".equals(titles(list).get(0)));
        assertEquals(15, list.articleAdapter.getItemCount());
        scrollToEnd(list, 30);
        assertEquals("글1-0", titles(list).get(15));
    }

    /** A pull at the top of the list. */
    static void pullToRefresh(ArticleListFragment list) throws Exception {
        // The list is scrolled to the top first, where a pull would happen.
        list.binding.articleList.scrollToPosition(0);
        // The refresh listener is read from the private mListener field and called directly, which
        // runs the fragment's refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.binding.swipeRefresh)).onRefresh();
    }

    @Test
    public void tappingAPostOpensItAndKeepsItInTheHistory() throws Exception {
        servePage(0, "글", null);
        ArticleListFragment list = firstTab();
        // Position 2 holds the third row of page 0, titled 글0-2.
        list.binding.articleList.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(ArticleViewActivity.class.getName(), intent.getComponent().getClassName());
        // The article and its site reach ArticleViewActivity as parcelable extras.
        Article article = intent.getParcelableExtra("EXTRA_ARTICLE");
        assertEquals("글0-2", article.title);
        assertEquals("클리앙", ((Site) intent.getParcelableExtra("EXTRA_SITE")).name);
        // The opened article is first in the history list read back from preferences.
        List<Article> history = new HistoryStore(new ObjectMapper(),
                new AppPreferences(RuntimeEnvironment.getApplication())).readList();
        assertEquals("글0-2", history.get(0).title);
    }
}
