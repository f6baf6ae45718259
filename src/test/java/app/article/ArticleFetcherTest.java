/*
 * Checks that the article fetcher drops posts matched by a blocked keyword, a blocked author key
 * or a reported article id, then reads the next page to refill the list. Stub pages and three
 * block stores that share one preferences object are set up before the fetch.
 */
package app.article;

import static testing.Sites.clienRow;
import static org.junit.Assert.assertEquals;

import app.block.BlockedArticle;
import app.block.BlockedArticleStore;
import app.block.BlockedAuthor;
import app.block.BlockedAuthorStore;
import app.block.BlockedKeyword;
import app.block.BlockedKeywordStore;
import app.browser.AppPreferences;
import app.sites.Site;

import boards.ClienBoard;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paging.PageRequest;
import testing.Sites;

@RunWith(RobolectricTestRunner.class)
public class ArticleFetcherTest {

    @Test
    public void dropsBlockedPostsAndTopsUpFromTheNextPage() throws Exception {
        StringBuilder first = new StringBuilder();
        // Row 1 has the blocked keyword in its title, row 2 is by the blocked author and row 3
        // carries the reported id, so only row 4 survives from the first page.
        first.append(clienRow("1", "스캠 코인", "kim")).append(clienRow("2", "좋은 글", "spammer"))
                .append(clienRow("3", "신고된 글", "lee")).append(clienRow("4", "남는 글", "lee"));
        StringBuilder second = new StringBuilder();
        // Twelve unblocked rows, ids 10 to 21, fill the second page; all are kept, giving 1 + 12 =
        // 13 articles.
        for (int i = 10; i < 22; i++) {
            second.append(clienRow(String.valueOf(i), "글 " + i, "park"));
        }
        // Each stub answers one page index in the po parameter; the fetch starts at page 0 and has
        // to reach page 1.
        Sites.page("m.clien.net", "service/board/cm_vcoin?od=T31&po=0", first.toString());
        Sites.page("m.clien.net", "service/board/cm_vcoin?od=T31&po=1", second.toString());

        ObjectMapper mapper = new ObjectMapper();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        BlockedKeywordStore keywords = new BlockedKeywordStore(mapper, prefs);
        BlockedAuthorStore authors = new BlockedAuthorStore(mapper, prefs);
        BlockedArticleStore reports = new BlockedArticleStore(mapper, prefs);
        Site site = new Site(10, "클리앙", "clien", "클리앙", 0, ClienBoard.class);
        keywords.add(new BlockedKeyword("스캠"));
        Article spammer = new Article(site);
        // An article that carries only the author key is enough to build the author block entry.
        spammer.authorKey = "spammer";
        authors.add(new BlockedAuthor(spammer));
        Article reported = new Article(site);
        reported.articleId = "3";
        reports.add(new BlockedArticle(reported));

        ClienBoard reader = new ClienBoard();
        reader.site = site;
        reader.context = RuntimeEnvironment.getApplication();
        ArticleListResult result = new ArticleFetcher(reader, keywords, authors, reports)
                .fetchPage(new PageRequest<>(0, null));

        List<String> keys = new ArrayList<>();
        for (Article article : result.articles) {
            keys.add(article.articleId);
        }
        assertEquals("[4, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21]", keys.toString());
        // The last request shows the fetcher stopped after the second page.
        assertEquals(1, result.lastRequest.page);
        // The keyword entry counts the posts it removed: one title matched.
        assertEquals(1, keywords.load().get(0).blockedCount);
    }
}
