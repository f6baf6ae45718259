package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import web.PageRequest;

public abstract class ClienCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String siteName() {
		return "https://m.clien.net/service/board/cm_vcoin";
	}


	@Override
	public Elements connect(PageRequest request) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.connect("https://m.clien.net/service/board/cm_vcoin");
		connection.a("od", "T31");
		// "po" is sent zero-based as is, unlike the boards that add 1 to the page.
		connection.a("po", String.valueOf(request.page));
		return connection.d().M("a.symph-row");
	}

	@Override
	public void parseItem(Article artice, final Element item) throws ParseException {

		artice.url = item.c("abs:href");
		// authorId takes the last segment of the article URL, not an author value.
		artice.authorId = urlLastSegment(artice.url);
		artice.title = item.M("span[data-role=list-title-text]").k();

		Element list_author = item.M("div.list_author").f();
		// Uses the image alt text when the author shows as an image, else the nickname span text.
		artice.author = !list_author.M("img").isEmpty()
				? list_author.M("img").e("alt")
				: list_author.M("span.nickname").f().N();
		artice.contentType = artice.author;
		artice.description = item.M("div.list_time > span").f().N();
		Elements comment = item.M("div.list_reply > span");
		// thumbnail carries the reply count text, "0" when the row has none. summary carries the
		// hit count.
		artice.thumbnail = comment.isEmpty() ? "0" : comment.f().N();
		artice.summary = item.M("div.list_hit > span").f().N();
		Elements symph = item.M("div.list_title > div.list_symph > span");
		if(!symph.isEmpty()) artice.bookmarkKey = symph.k();
	}

}
