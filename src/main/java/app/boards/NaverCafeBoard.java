package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class NaverCafeBoard extends SiteReader {

    @Override
    public String siteName() {
        // siteName is built from the board path only. The listing in connect is selected by club
        // id instead.
        return "https://m.cafe.naver.com/" + getBoardPath();
    }

    public abstract String getClubId();
    public abstract String getBoardPath();

    @Override
    public Elements connect(PageRequest request) throws IOException {
        // The list comes from a POST to the ajax list endpoint with an XMLHttpRequest header. The
        // header and method are set before con.execute() is called.
        HttpConnection con = (HttpConnection) Jsoup.connect("https://m.cafe.naver.com/ArticleAllListAjax.nhn");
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
    public void parseItem(Article artice, final Element item) throws ParseException {
        artice.url = item.select("a._articleListItem").attr("abs:href");
        // authorId comes from the "articleid" query parameter.
        artice.authorId = queryParam(artice.url, "articleid");
        artice.title = item.select("strong.tit").first().text();
        artice.contentType = artice.author = item.select("span.nick").text();
        artice.description = item.select("span.time").text();
        // thumbnail takes the em.num text, and summary takes the span.no text.
        artice.thumbnail = item.select("em.num").text();
        artice.summary = item.select("span.no").text();
    }
}
