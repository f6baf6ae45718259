package boards;

import app.article.Article;
import app.sites.SiteReader;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;
import paging.PageRequest;

public class CoinpanBoard extends SiteReader {
	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://coinpan.com/index.php?mid=free";
	}

	@Override
	public Elements connect(PageRequest pr) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.connect(boardUrl());
		// Site pages are 1-based, so pageIndex 0 requests page=1.
		connection.data("page", String.valueOf(pr.page + 1));
		connection.userAgent(userAgent());
		return connection.get()
				.select("ul.list > li.clearfix");
	}

	/**
	 * Notice rows throw ParseException; views drop the prefix, e.g. "조회 수 123" becomes "123".
	 */
	@Override
	public void parseItem(Article item, Element root) throws ParseException {
		// 공지글 제외
		if (!root.select("span.notice-text").isEmpty())
			throw new ParseException("공지글");

		// 링크
		item.url = root.select("a.list-link").attr("abs:href");
		// articleId is the document_srl query value, so url must be set first.
		item.articleId = queryParam(item.url, "document_srl");

		// 제목
		item.title = root.select("li.title").text();

		// 작성자
		item.author = root.select("li.name").text();
		// authorKey mirrors the author name.
		item.authorKey = item.author;

		// 날짜
		item.date = root.select("li.date").text();

		// 댓글 수
		item.commentCount = root.select("a.reply").text();

		// 조회 수
		item.viewCount = root.select("li.hit").text().replace("조회 수 ", "");
	}
}
