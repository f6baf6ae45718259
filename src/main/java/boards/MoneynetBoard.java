package boards;

import app.article.Article;
import app.sites.SiteReader;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;
import paging.PageRequest;

public class MoneynetBoard extends SiteReader {
	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://www.moneynet.co.kr/index.php?mid=free_board";
	}

	@Override
	public Elements connect(PageRequest pr) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.connect(boardUrl());
		// Site pages are 1-based, so pageIndex 0 requests page=1.
		connection.data("page", String.valueOf(pr.page + 1));
		connection.userAgent(userAgent());
		return connection.get()
				.select("div.ldd > ul > li");
	}

	@Override
	public void parseItem(Article item, Element root) throws ParseException {
		// 링크
		item.url = root.select("a").first().attr("href");
		// articleId is the document_srl query value, so url must be set first.
		item.articleId = queryParam(item.url,"document_srl");

		// 제목
		item.title = root.select("span.list_title > span").first().ownText();

		// 댓글 수
		item.commentCount = root.select("a.list_cmt").text();

		// Date and view count use "> div" indexes 1 and 2, so three matches are required.
		Element info = root.select("div.list_info").first();

		// 작성자
		item.author = info.select("span").first().ownText();
		item.authorKey = item.author;

		// 날짜
		item.date = info.select("> div").get(1).ownText();

		// 조회 수
		item.viewCount = info.select("> div").get(2).ownText();
	}
}
