package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import app.main.StringBuilderFactory;
import web.PageRequest;

public abstract class NaverCafeBoard extends SiteReader {

    @Override
    public String siteName() {
        // siteName is built from the board path only. The listing in connect is selected by club
        // id instead.
        return StringBuilderFactory.create("https://m.cafe.naver.com/").append(getBoardPath()).toString();
    }

    public abstract String getClubId();
    public abstract String getBoardPath();

    @Override
    public Elements connect(PageRequest request) throws IOException {
        // The list comes from a POST to the ajax list endpoint with an XMLHttpRequest header. The
        // header and method are set before con.c() is called.
        HttpConnection con = (HttpConnection) Jsoup.connect("https://m.cafe.naver.com/ArticleAllListAjax.nhn");
        con.a("search.clubid", getClubId());
        con.a("search.boardtype", "L");
        // The site's pages start at 1, so the zero-based request page is shifted.
        con.a("search.page", String.valueOf(request.page + 1));
        ((HttpConnection.Request) con.a).e("x-requested-with", "XMLHttpRequest");
        ((HttpConnection.Request) con.a).method(Connection.Method.POST);
        con.c();
        return ((HttpConnection.Response) con.b_4).l().M("ul.list_area > li.board_box");
    }

    @Override
    public void parseItem(Article artice, final Element item) throws ParseException {
        artice.url = item.M("a._articleListItem").e("abs:href");
        // authorId comes from the "articleid" query parameter.
        artice.authorId = queryParam(artice.url, "articleid");
        artice.title = item.M("strong.tit").f().J();
        artice.contentType = artice.author = item.M("span.nick").k();
        artice.description = item.M("span.time").k();
        // thumbnail takes the em.num text, and summary takes the span.no text.
        artice.thumbnail = item.M("em.num").k();
        artice.summary = item.M("span.no").k();
    }
}
