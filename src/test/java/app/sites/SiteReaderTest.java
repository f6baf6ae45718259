/*
 * Serves page bodies through Sites.page under a host and path, has one board reader read a page,
 * and checks the parsed Article fields. One reader parses HTML rows, one a JSON list, and one a
 * list fetched with a club id and page in its query. Each case also checks which entries the
 * reader drops.
 */
package app.sites;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.article.Article;

import boards.ClienBoard;
import boards.CobakBoard;
import boards.NexontvBoard;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paging.PageRequest;
import testing.Sites;

import static testing.Sites.clienRow;

@RunWith(RobolectricTestRunner.class)
public class SiteReaderTest {

    /**
     * A SiteReader needs its site and context set before readItems; the Site carries the given id,
     * which ends up on each Article as siteId.
     */
    static <T extends SiteReader> T reader(T reader, int siteId) {
        reader.site = new Site(siteId, "site", "code", "title", 0, reader.getClass());
        reader.context = RuntimeEnvironment.getApplication();
        return reader;
    }

    @Test
    public void htmlReaderReadsRowsAndSkipsABrokenOne() throws Exception {
        // The middle row has a null author, and the reader leaves it out, so two of three rows
        // come back.
        Sites.page("m.clien.net", "service/board/cm_vcoin?od=T31&po=2",
                "<html><body>" + clienRow("101", "첫 글", "kim") + clienRow("102", "깨진 글", null)
                        + clienRow("103", "셋째 글", "lee") + "</body></html>");

        // Page request 2 reads the po=2 path served above.
        List<Article> items = reader(new ClienBoard(), 10).readItems(new PageRequest<>(2, null));

        assertEquals(2, items.size());
        Article first = items.get(0);
        assertEquals("https://m.clien.net/service/board/cm_vcoin/101", first.url);
        assertEquals("101", first.articleId);
        assertEquals("첫 글", first.title);
        assertEquals("kim", first.author);
        assertEquals("3", first.commentCount);
        assertEquals("42", first.viewCount);
        assertEquals(10, first.siteId);
        assertEquals("103", items.get(1).articleId);
    }

    @Test
    public void jsonReaderSkipsAdminPosts() throws Exception {
        // The first post has admin_post true and must be skipped, so only id 77 is left.
        Sites.page("cobak.co.kr", "api/v1/boards/posts/all", "{\"list\":["
                + "{\"admin_post\":true,\"id\":1,\"title\":\"공지\",\"user\":{\"nickname\":\"admin\",\"id\":1},"
                + "\"comment_count\":0,\"shown_count\":0,\"updated_time\":\"2021-01-01T10:00:00.000\"},"
                + "{\"admin_post\":false,\"id\":77,\"title\":\"비트\",\"user\":{\"nickname\":\"park\",\"id\":9},"
                + "\"comment_count\":2,\"shown_count\":30,\"updated_time\":\"2021-01-02T11:22:33.000\"}]}");

        // Page request 0 reads the path served above, which has no page parameter.
        List<Article> items = reader(new CobakBoard(), 220).readItems(new PageRequest<>(0, null));

        assertEquals(1, items.size());
        Article post = items.get(0);
        assertEquals("https://cobak.co.kr/community/1/post/77", post.url);
        assertEquals("77", post.articleId);
        assertEquals("비트", post.title);
        assertEquals("park", post.author);
        assertEquals("9", post.authorKey);
        // The ISO time, with its T and milliseconds, comes out as date, space, time, without the
        // fraction.
        assertEquals("2021-01-02 11:22:33", post.date);
    }

    @Test
    public void postReaderSendsTheClubAndPage() throws Exception {
        // The served query asks for page 2 while the request below asks for 1, so this reader
        // sends the page number plus one.
        Sites.page("m.cafe.naver.com", "ArticleAllListAjax.nhn?search.clubid=24978815&search.boardtype=L&search.page=2",
                "<ul class='list_area'><li class='board_box'><a class='_articleListItem'"
                        + " href='/ArticleRead.nhn?clubid=24978815&amp;articleid=555'><strong class='tit'>이더</strong></a>"
                        + "<span class='nick'>choi</span><span class='time'>12:00</span><em class='num'>1</em>"
                        + "<span class='no'>9</span></li></ul>");

        List<Article> items = reader(new NexontvBoard(), 310).readItems(new PageRequest<>(1, null));

        assertEquals(1, items.size());
        // The &amp; in the served href becomes & and the relative link is made absolute on the
        // host.
        assertEquals("https://m.cafe.naver.com/ArticleRead.nhn?clubid=24978815&articleid=555", items.get(0).url);
        assertEquals("555", items.get(0).articleId);
        assertEquals("이더", items.get(0).title);
        assertEquals("choi", items.get(0).author);
    }
}
