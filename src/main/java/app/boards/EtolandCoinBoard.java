/*
 * Reads a mobile board listing: connect fetches one page, and parseItem turns each subject row
 * into an Article, throwing ParseException for rows it rejects.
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

public abstract class EtolandCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://www.etoland.co.kr/plugin/mobile/board.php?bo_table=coin&sca=";
	}

	@Override
	public Elements connect(PageRequest request) throws IOException {
		Connection connection = Jsoup.connect("https://www.etoland.co.kr/plugin/mobile/board.php?bo_table=coin&sca=");
		connection.data("page", String.valueOf(request.page + 1));
		return connection.get().select("ul.board_list > li.subject");
	}

	@Override
	public void parseItem(Article article, final Element item) throws ParseException {

		// Rows containing a notice span are rejected before any field is set.
		if (!item.select("span.notice").isEmpty()) throw new ParseException("공지글");

		Elements datetimes = item.select("span.datetime");
		// Rows with fewer than two datetime spans are rejected; the first holds the date and the
		// second the view count.
		if(datetimes.size() < 2) throw new ParseException("광고글");

		article.date = datetimes.first().ownText();
		article.viewCount = datetimes.get(1).ownText().replace("조회 : ", "");
		article.url = item.select("a").attr("abs:href");
		// The article id is the "wr_id" query parameter of the article URL.
		article.articleId = queryParam(article.url, "wr_id");
		article.title = item.select("div").first().text();
		article.authorKey = article.author = item.select("span.name").first().text();

		Elements comment = item.select("span.comment");

		// Parentheses are stripped from the count, so "(12)" becomes "12"; a row with no comment
		// span gets "0".
		article.commentCount = comment.isEmpty() ? "0" : comment.text().replace("(", "").replace(")", "");
	}
}
