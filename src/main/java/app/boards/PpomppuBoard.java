package app.boards;

import app.article.Article;
import paging.PageRequest;
import app.sites.SiteReader;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists the newest bitcoin board posts. The same URL is returned by boardUrl() and fetched in
 * connect(), so both need to change together.
 */
public abstract class PpomppuBoard extends SiteReader {

    public static final Pattern NUMBER_PATTERN = Pattern.compile("(\\d+)");

    @Override public String boardUrl() {return "https://m.ppomppu.co.kr/new/bbs_list.php?id=bitcoin";}

    @Override public Elements connect(PageRequest request) throws IOException {
        Connection connection = Jsoup.connect("https://m.ppomppu.co.kr/new/bbs_list.php?id=bitcoin");
        // request.page counts from 0 but the site numbers pages from 1, so request page 0 asks for
        // page=1.
        connection.data("page", String.valueOf(request.page + 1));
        connection.userAgent(userAgent());
        return connection.get().select("ul.bbsList > li");
    }

    @Override public void parseItem(Article article, Element item) throws ParseException {
        Element a = item.select("a").first();
        // A link of "#" leaves no article to open, so the item is rejected with ParseException
        // instead of being filled in.
        if (a.attr("href").equals("#")) throw new ParseException("제외된 게시글");

        article.url = a.attr("abs:href");
        article.articleId = queryParam(article.url, "no");
        article.title = item.select("strong").first().ownText();
        article.authorKey = article.author = item.select("span.ct").text();
        article.date = item.select("span.b").text();
        // With no span.rp element the field is set to "0" rather than left empty.
        article.commentCount = item.select("span.rp").isEmpty() ? "0" : item.select("span.rp").first().text();
        Elements hitElements = item.select("span.hi");
        if (!hitElements.isEmpty()) {
            // Only the first run of digits is kept, e.g. "12 views" gives "12". The viewCount is
            // null when there is no hit element or it has no digits.
            Matcher matcher = NUMBER_PATTERN.matcher(hitElements.text());
            article.viewCount = matcher.find() ? matcher.group() : null;
        }else{
            article.viewCount = null;
        }
    }
}
