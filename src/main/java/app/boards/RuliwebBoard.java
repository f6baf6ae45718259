/*
 * Reads one page of a mobile board list and fills an Article from each table row. connect()
 * fetches the page and selects the rows. parseItem() copies the link, title, writer, time, comment
 * and hit text from a row, and drops the Korean labels in front of the date and view count.
 */
package app.boards;

import app.article.Article;
import paging.PageRequest;
import app.sites.SiteReader;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;

public abstract class RuliwebBoard extends SiteReader {

    @Override public String boardUrl() {
        return "https://m.ruliweb.com/community/board/300579?cate=11";
    }

    public static final int START_INDEX = 0;

    @Override public Elements connect(PageRequest request) throws IOException {
        Connection connection = Jsoup.connect("https://m.ruliweb.com/community/board/300579?cate=11");
        // Request page 0 is sent as page=1 and page 1 as page=2.
        connection.data("page", String.valueOf(request.page + 1));
        return connection.get().select("table.board_list_table tr.table_body.default_list");
    }

    @Override public void parseItem(Article article, Element item) throws ParseException {
        article.url = item.select("a.subject_link").attr("abs:href");
        // articleId is the last path segment of the URL.
        article.articleId = urlLastSegment(article.url);
        article.title = item.select("a.subject_link").text();
        article.authorKey = article.author = item.select("span.writer").text();
        article.date = item.select("span.time").text().replace("날짜 ", "");
        article.commentCount = item.select("span.num").text();
        article.viewCount = item.select("span.hit").text().replace("조회 ", "");
    }
}
