/*
 * Checks the preference-backed JSON stores: bookmark and history lists that cap their length and
 * move a repeated post to the end, block lists with their caps, keywords saved as plain strings
 * and the saved site order. Tests also read the raw JSON from the preferences file to confirm the
 * short field names written to disk.
 */
package app.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.article.Article;
import app.article.BookmarkStore;
import app.article.HistoryStore;
import app.browser.AppPreferences;
import app.sites.Site;
import app.sites.SiteList;
import app.sites.SiteManager;
import app.sites.SiteOrder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.coinlurker.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ObjectMapper mapper = new ObjectMapper();
    /**
     * One preferences wrapper is shared by the stores within a test, so a fresh store instance
     * sees what another wrote.
     */
    private final AppPreferences prefs = new AppPreferences(context);
    private final Site site = new Site(20, "뽐뿌", "ppomppu", "뽐뿌", 0, null);

    /**
     * Builds a post whose id, title, author name and author key all derive from i, so every entry
     * is distinct and traceable.
     */
    private Article article(int i) {
        Article article = new Article(site);
        article.articleId = String.valueOf(i);
        article.title = "글 " + i;
        article.author = "writer" + i;
        article.authorKey = "key" + i;
        return article;
    }

    /**
     * Returns a store's raw JSON from the MyPrefs file under the key named by the string resource,
     * or null when nothing is saved.
     */
    private String stored(int keyResId) {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString(context.getString(keyResId), null);
    }

    @Test
    public void bookmarksAndHistoryKeepTheNewestAndMoveARepeatToTheEnd() throws Exception {
        BookmarkStore bookmarks = new BookmarkStore(mapper, prefs);
        // Fifty-five adds and one repeat of post 20 must leave 51 entries with post 20 last, as
        // the newest.
        for (int i = 0; i < 55; i++) {
            bookmarks.add(article(i));
        }
        bookmarks.add(article(20));
        // A new store over a new preferences wrapper proves the list was persisted rather than
        // held in memory.
        List<Article> list = new BookmarkStore(mapper, new AppPreferences(context)).readList();
        assertEquals(51, list.size());
        assertEquals("20", list.get(50).articleId);
        assertEquals("writer20", list.get(50).author);
        assertEquals("key20", list.get(50).authorKey);
        // On disk the article id sits under the short key ai.
        assertTrue(stored(R.string.pref_key_bookmarks).contains("\"ai\":\"20\""));

        HistoryStore history = new HistoryStore(mapper, prefs);
        history.add(article(1));
        assertEquals(1, new HistoryStore(mapper, prefs).readList().size());
        // History is stored apart from bookmarks, so adding to it leaves the bookmark count
        // unchanged.
        assertEquals(51, bookmarks.readList().size());

        // A post without a number or title is kept once; a number decides whenever one side has it.
        history.add(new Article(site));
        history.add(new Article(site));
        Article unnumbered = article(1);
        unnumbered.articleId = null;
        history.add(unnumbered);
        // The three are post 1, one entry for both blank posts, and the titled post without an id,
        // which stays apart from post 1 because only post 1 has a number.
        assertEquals(3, history.readList().size());
    }

    @Test
    public void blockListsKeepTheirCaps() throws Exception {
        BlockedArticleStore reports = new BlockedArticleStore(mapper, prefs);
        BlockedAuthorStore authors = new BlockedAuthorStore(mapper, prefs);
        BlockedKeywordStore keywords = new BlockedKeywordStore(mapper, prefs);
        // Forty adds overflow every cap, so the sizes and last entries show each list keeps its
        // newest items at the end.
        for (int i = 0; i < 40; i++) {
            reports.add(new BlockedArticle(article(i)));
            authors.add(new BlockedAuthor(article(i)));
            keywords.add(new BlockedKeyword("단어" + i));
        }
        assertEquals(31, reports.load().size());
        assertEquals(30, authors.load().size());
        assertEquals("key39", authors.load().get(29).authorKey);
        assertEquals(31, keywords.load().size());
        assertEquals("단어39", keywords.load().get(30).keyword);
        assertTrue(stored(R.string.pref_key_block_articles).contains("\"b\":\"39\""));

        authors.save(null);
        assertTrue(authors.load().isEmpty());
    }

    @Test
    public void keywordsStoredAsPlainStringsStillLoad() throws Exception {
        // Keywords saved as a bare JSON array of strings, not objects, must still load as keyword
        // entries in their order.
        prefs.putString(context.getString(R.string.pref_key_block_keywords), "[\"코인\",\"스캠\"]");
        List<BlockedKeyword> keywords = new BlockedKeywordStore(mapper, prefs).load();
        assertEquals("스캠", keywords.get(1).keyword);
    }

    @Test
    public void siteOrderIsSavedAndNewSitesAreAppended() throws Exception {
        SiteList sites = new SiteList();
        for (int id : new int[] {10, 20, 30}) {
            sites.addSite(new Site(id, "s" + id, "c" + id, "t" + id, 0, null));
        }
        SiteManager manager = new SiteManager(mapper, sites, prefs);
        List<SiteOrder> orders = manager.loadItems();
        orders.get(2).order = 0;
        orders.get(0).enabled = false;
        // Only site 30, moved to order 0, and site 10, now disabled, are passed to save; site 20
        // is left out.
        manager.saveItems(List.of(orders.get(2), orders.get(0)));

        // On reload the saved sites come first in saved order, and site 20 is appended after them.
        List<SiteOrder> loaded = new SiteManager(mapper, sites, prefs).loadItems();
        assertEquals(30, loaded.get(0).siteId);
        assertEquals(10, loaded.get(1).siteId);
        assertEquals(false, loaded.get(1).enabled);
        assertEquals(20, loaded.get(2).siteId);
        // The stored JSON ends up holding site 20 as well, under the short key a.
        assertTrue(stored(R.string.pref_key_sites).contains("\"a\":20"));
    }
}
