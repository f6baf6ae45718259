package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class NaverCafeBoard extends SiteReader {

    @Override
    public String boardUrl() {
        // The board URL is built from the board path only. The listing in connect is selected by
        // club id instead.
        return "https://m.cafe.naver.com/" + getBoardPath();
    }

    public abstract String getClubId();
    public abstract String getBoardPath();

    @Override
    public Elements connect(PageRequest request) throws IOException {
        // The list comes from a POST to the ajax list endpoint with an XMLHttpRequest header. The
        // header and method are set before con.execute() is called.
        Connection con = Jsoup.connect("https://m.cafe.naver.com/ArticleAllListAjax.nhn");
        con.data("search.clubid", getClubId());
        con.data("search.boardtype", "L");
        // The site's pages start at 1, so the zero-based request page is shifted.
        con.data("search.page", String.valueOf(request.page + 1));
        con.request().header("x-requested-with", "XMLHttpRequest");
        con.request().method(Connection.Method.POST);
        con.execute();
        return con.response().parse().select("ul.list_area > li.board_box");
    }

    @Override
    public void parseItem(Article article, final Element item) throws ParseException {
        article.url = item.select("a._articleListItem").attr("abs:href");
        // articleId comes from the "articleid" query parameter.
        article.articleId = queryParam(article.url, "articleid");
        article.title = item.select("strong.tit").first().text();
        article.authorKey = article.author = item.select("span.nick").text();
        article.date = item.select("span.time").text();
        // commentCount takes the em.num text, and viewCount takes the span.no text.
        article.commentCount = item.select("em.num").text();
        article.viewCount = item.select("span.no").text();
    }
}
