/*
 * Reads search results for a fixed query on a board: connect fetches one result page with a user
 * agent, and parseItem fills an Article from each item, rejecting items without a photo span.
 */
package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class MlbparkBullpenSearch extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "http://mlbpark.donga.com/mp/b.php?select=spf&m=search&b=bullpen&query=코인";
	}

	@Override
	public Elements connect(PageRequest request) throws IOException {
		Connection connection = Jsoup.connect("http://mlbpark.donga.com/mp/b.php?select=spf&m=search&b=bullpen&query=코인");
		// "p" is a 1-based row offset with 30 rows per page: request page 0 sends 1, page 2 sends
		// 61.
		connection.data("p", String.valueOf(request.page * 30 + 1));
		connection.userAgent(userAgent());
		return connection.get().select("ul.lists > li.items");
	}

	@Override
	public void parseItem(Article article, final Element item) throws ParseException {

		// Items without a photo span are rejected with ParseException before any field is set.
		if(item.select("span.photo").isEmpty()) throw new ParseException("공지사항 패스");

		// The title comes from the anchor's title attribute, not its text.
		Node link = item.select("div.title > a[title]").first();
		article.url = link.attr("href");
		// articleId comes from the "id" query parameter of the article URL.
		article.articleId = queryParam(article.url, "id");
		article.title = link.attr("title");
		article.authorKey = article.author = item.select("span.nick").text();
		article.date = item.select("span.date").text();
		Elements comment = item.select("span.replycnt");
		// "0" when the item has no reply count span.
		article.commentCount = comment.isEmpty() ? "0" : comment.first().ownText();
		// No view count is taken from this board, so viewCount is always null.
		article.viewCount = null;
	}

}
