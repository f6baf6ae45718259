package app.boards;

import app.article.Article;
import app.paging.PageRequest;
import app.sites.SiteReader;

import org.jsoup.nodes.h_2;
import org.jsoup.nodes.l_2;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists the newest bitcoin board posts. The same URL is returned by siteName() and fetched in
 * connect(), so both need to change together.
 */
public abstract class PpomppuBoard extends SiteReader {

    public static final Pattern NUMBER_PATTERN = Pattern.compile("(\\d+)");

    @Override public String siteName() {return "https://m.ppomppu.co.kr/new/bbs_list.php?id=bitcoin";}

    @Override public na.c_2 connect(PageRequest request) throws IOException {
        ka.c_2 connection = (ka.c_2) ja.c_2.a("https://m.ppomppu.co.kr/new/bbs_list.php?id=bitcoin");
        // request.page counts from 0 but the site numbers pages from 1, so request page 0 asks for
        // page=1.
        connection.a("page", String.valueOf(request.page + 1));
        connection.e(userAgent());
        return connection.d().M("ul.bbsList > li");
    }

    @Override public void parseItem(Article article, h_2 item) throws ParseException {
        l_2 a = item.M("a").f();
        // A link of "#" leaves no article to open, so the item is rejected with ParseException
        // instead of being filled in.
        if (a.c("href").equals("#")) throw new ParseException("제외된 게시글");

        article.url = a.c("abs:href");
        article.articleId = queryParam(article.url, "no");
        article.title = item.M("strong").f().N();
        article.authorId = article.author = item.M("span.ct").k();
        article.description = item.M("span.b").k();
        // With no span.rp element the field is set to "0" rather than left empty.
        article.thumbnail = item.M("span.rp").isEmpty() ? "0" : item.M("span.rp").f().J();
        na.c_2 hitElements = item.M("span.hi");
        if (!hitElements.isEmpty()) {
            // Only the first run of digits is kept, e.g. "12 views" gives "12". The summary is
            // null when there is no hit element or it has no digits.
            Matcher matcher = NUMBER_PATTERN.matcher(hitElements.k());
            article.summary = matcher.find() ? matcher.group() : null;
        }else{
            article.summary = null;
        }
    }
}
