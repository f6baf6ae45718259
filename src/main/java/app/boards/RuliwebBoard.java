package app.boards;

import app.article.Article;
import app.paging.PageRequest;
import app.sites.SiteReader;

import org.jsoup.nodes.h_2;

import java.io.IOException;

public abstract class RuliwebBoard extends SiteReader {

    @Override public String siteName() {
        return "https://m.ruliweb.com/community/board/300579?cate=11";
    }

    public static final int START_INDEX = 0;

    @Override public na.c_2 connect(PageRequest request) throws IOException {
        ka.c_2 connection = (ka.c_2) ja.c_2.a("https://m.ruliweb.com/community/board/300579?cate=11");
        // Zero-based request.page becomes the site's one-based page parameter; request page 2
        // fetches page=3.
        connection.a("page", String.valueOf(request.page + 1));
        return connection.d().M("table.board_list_table tr.table_body.default_list");
    }

    @Override public void parseItem(Article article, h_2 item) throws ParseException {
        article.url = item.M("a.subject_link").e("abs:href");
        // articleId is derived from url, so url has to be assigned first.
        article.articleId = urlLastSegment(article.url);
        article.title = item.M("a.subject_link").k();
        article.authorId = article.author = item.M("span.writer").k();
        // replace strips every occurrence of the label prefix, including its trailing space. Text
        // without the prefix passes through unchanged.
        article.description = item.M("span.time").k().replace("날짜 ", "");
        article.thumbnail = item.M("span.num").k();
        article.summary = item.M("span.hit").k().replace("조회 ", "");
    }
}
