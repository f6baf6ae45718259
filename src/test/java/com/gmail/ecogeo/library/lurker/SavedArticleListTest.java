/*
 * Tests the two saved-post screens, bookmarks and history, reached from the drawer. Posts are
 * opened or bookmarked from the first tab, then the list screen is launched and its adapter data
 * checked for newest-first order, the extras a tapped row passes to the post screen, and the empty
 * state after clearing or before anything was read. The drawer helper waits until the list has
 * loaded before returning.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.article.Article;
import app.article.BookmarkStore;
import app.browser.AppPreferences;
import app.sites.Site;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Start;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class SavedArticleListTest {

    /** Opens the list's post at the position in the post screen, as a tap does. */
    static Activity open(Activity list, RecyclerView rows, int position) throws Exception {
        // The click only records an intent on the list's shadow; Start.launch turns it into the
        // post screen.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Start.launch(shadowOf(list).getNextStartedActivity());
    }

    /** A drawer item, through the listener the main screen gave the drawer. */
    static SavedArticleListActivity drawer(MainActivity_ main, int itemId) throws Exception {
        // Goes through the drawer's menu so the listener the main screen installed handles the
        // item.
        NavigationView drawer = main.findViewById(R.id.eco_navigation_menu);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        SavedArticleListActivity list = (SavedArticleListActivity) Start.launch(shadowOf(main).getNextStartedActivity());
        // Once read, an empty list hides the banner's container.
        Wait.until(() -> list.recyclerView.getChildCount() > 0 || list.adContainer.getVisibility() == View.GONE);
        return list;
    }

    static String title(SavedArticleListActivity list, int position) {
        // Reads the adapter's data directly, so positions do not depend on which rows are laid
        // out.
        return list.articleAdapter.articles.get(position).title;
    }

    @Test
    public void bookmarksShowNewestFirstOpenWithTheirSiteAndAreAllDeleted() throws Exception {
        ArticleListFragmentTest.servePage(0, "글", null);
        ArticleListFragment posts = ArticleListFragmentTest.firstTab();
        MainActivity_ main = (MainActivity_) posts.requireActivity();
        // Bookmarks the posts at positions 1 and 3, whose titles are 글0-1 and 글0-3 as the asserts
        // below show.
        for (int position : new int[] {1, 3}) {
            Activity post = open(main, posts.binding.articleList, position);
            shadowOf(post).clickMenuItem(R.id.action_bookmark);
        }

        SavedArticleListActivity list = drawer(main, R.id.action_bookmark_list);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Newest first: the post bookmarked last, position 3, heads the list.
        assertEquals("글0-3", title(list, 0));
        assertEquals("글0-1", title(list, 1));
        AdView banner = (AdView) list.adContainer.getChildAt(0);
        // The container's first child is the banner view, which holds no child views here.
        assertEquals(0, banner.getChildCount());

        Intent intent = open(list, list.recyclerView, 1).getIntent();
        assertEquals("글0-1", ((Article) intent.getParcelableExtra("EXTRA_ARTICLE")).title);
        // A reopened bookmark carries the Site it came from, with id 10, next to the Article.
        assertEquals(10, ((Site) intent.getParcelableExtra("EXTRA_SITE")).id);

        shadowOf(list).clickMenuItem(R.id.action_delete_all);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        assertTrue(list.emptyView.isShown());
        // A fresh store over the same preferences confirms the deletion was saved, not only
        // removed from the adapter.
        assertTrue(new BookmarkStore(new ObjectMapper(), new AppPreferences(RuntimeEnvironment.getApplication()))
                .readList().isEmpty());
    }

    @Test
    public void historyShowsPostsOpenedFromAListNewestFirst() throws Exception {
        ArticleListFragmentTest.servePage(0, "글", null);
        ArticleListFragment posts = ArticleListFragmentTest.firstTab();
        MainActivity_ main = (MainActivity_) posts.requireActivity();

        // Before any post is read, history shows its own empty text and title.
        SavedArticleListActivity empty = drawer(main, R.id.action_history_list);
        assertTrue(empty.emptyView.isShown());
        assertEquals(main.getString(R.string.info_empty_history), empty.emptyView.getText().toString());
        assertEquals(main.getString(R.string.title_history), empty.getSupportActionBar().getTitle().toString());

        // The clicks are not launched; the tap alone records the history. Position 3 is tapped
        // twice yet listed once, moved to the top as the newest.
        for (int position : new int[] {3, 0, 3}) {
            posts.binding.articleList.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // A new list screen is launched so the history is read again after the taps.
        SavedArticleListActivity list = drawer(main, R.id.action_history_list);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(2, list.articleAdapter.getItemCount());
        assertEquals("글0-3", title(list, 0));
        assertEquals("글0-0", title(list, 1));
        // Tapping the top row opens the post read last, position 3.
        Intent intent = open(list, list.recyclerView, 0).getIntent();
        assertEquals("글0-3", ((Article) intent.getParcelableExtra("EXTRA_ARTICLE")).title);
    }
}
