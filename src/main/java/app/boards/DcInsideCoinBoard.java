/*
 * Reads a mobile board listing: connect fetches one page with a user agent, and parseItem reads
 * each list item into an Article by position within its info list.
 */
package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class DcInsideCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://m.dcinside.com/board/bitcoins_new1";
	}

	@Override
	public Elements connect(PageRequest request) throws IOException {
		Connection connection = Jsoup.connect("https://m.dcinside.com/board/bitcoins_new1");
		// The site's page numbers start one above the request page, so request page 0 asks for
		// page 1.
		connection.data("page", String.valueOf(request.page + 1));
		connection.userAgent(userAgent());
		// List items with the adv-inner class are excluded.
		return connection.get().select("ul.gall-detail-lst > li:not(.adv-inner)");
	}

	@Override
	public void parseItem(Article article, final Element item) throws ParseException {

		article.url = item.select("a.lt").attr("href");
		article.articleId = urlLastSegment(article.url);
		article.title = item.select("span.subjectin").text();
		Elements ginfo = item.select("ul.ginfo > li");
		// ginfo items are read by position: 0 is author, 1 is date, 2 is the view count with its
		// label prefix removed.
		article.authorKey = article.author = ginfo.first().text();
		article.date = ginfo.get(1).text();
		article.viewCount = ginfo.get(2).text().replace("조회 ", "");
		article.commentCount = item.select("span.ct").text();
	}

}
