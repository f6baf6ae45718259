package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class ClienCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String siteName() {
		return "https://m.clien.net/service/board/cm_vcoin";
	}


	@Override
	public Elements connect(PageRequest request) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.connect("https://m.clien.net/service/board/cm_vcoin");
		connection.data("od", "T31");
		// "po" is sent zero-based as is, unlike the boards that add 1 to the page.
		connection.data("po", String.valueOf(request.page));
		return connection.get().select("a.symph-row");
	}

	@Override
	public void parseItem(Article artice, final Element item) throws ParseException {

		artice.url = item.attr("abs:href");
		// articleId takes the last segment of the article URL.
		artice.articleId = urlLastSegment(artice.url);
		artice.title = item.select("span[data-role=list-title-text]").text();

		Element list_author = item.select("div.list_author").first();
		// Uses the image alt text when the author shows as an image, else the nickname span text.
		artice.author = !list_author.select("img").isEmpty()
				? list_author.select("img").attr("alt")
				: list_author.select("span.nickname").first().ownText();
		artice.authorKey = artice.author;
		artice.date = item.select("div.list_time > span").first().ownText();
		Elements comment = item.select("div.list_reply > span");
		// commentCount carries the reply count text, "0" when the row has none. viewCount carries
		// the hit count.
		artice.commentCount = comment.isEmpty() ? "0" : comment.first().ownText();
		artice.viewCount = item.select("div.list_hit > span").first().ownText();
		Elements symph = item.select("div.list_title > div.list_symph > span");
		if(!symph.isEmpty()) artice.likeCount = symph.text();
	}

}
