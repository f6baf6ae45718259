package boards;

import app.article.Article;
import app.sites.SiteReader;

import java.io.IOException;

import ja.Jsoup;
import ka.HttpConnection;
import na.Elements;
import org.jsoup.nodes.Element;
import paging.PageRequest;

public class CoinpanBoard extends SiteReader {
	public static final int START_PAGE = 0;

	@Override
	public String siteName() {
		return "https://coinpan.com/index.php?mid=free";
	}

	@Override
	public Elements connect(PageRequest pr) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.a(siteName());
		// Site pages are 1-based, so pageIndex 0 requests page=1.
		connection.a("page", String.valueOf(pr.pageIndex + 1));
		connection.e(userAgent());
		return connection.d()
				.M("ul.list > li.clearfix");
	}

	/**
	 * Notice rows throw ParseException; views drop the prefix, e.g. "조회 수 123" becomes "123".
	 */
	@Override
	public void parseItem(Article item, Element root) throws ParseException {
		// 공지글 제외
		if (!root.M("span.notice-text").isEmpty())
			throw new ParseException("공지글");

		// 링크
		item.url = root.M("a.list-link").e("abs:href");
		// authorId is the document_srl query value, so url must be set first.
		item.authorId = queryParam(item.url, "document_srl");

		// 제목
		item.title = root.M("li.title").k();

		// 작성자
		item.author = root.M("li.name").k();
		// contentType mirrors the author name.
		item.contentType = item.author;

		// 날짜
		item.description = root.M("li.date").k();

		// 댓글 수
		item.thumbnail = root.M("a.reply").k();

		// 조회 수
		item.summary = root.M("li.hit").k().replace("조회 수 ", "");
	}
}
