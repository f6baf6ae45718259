package boards;

import app.article.Article;
import app.sites.SiteReader;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;
import paging.PageRequest;

public class DdengleBoard extends SiteReader {
	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://www.ddengle.com/index.php?mid=board_all";
	}

	@Override
	public Elements connect(PageRequest pr) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.connect(boardUrl());
		// Site pages are 1-based, so pageIndex 0 requests page=1.
		connection.data("page", String.valueOf(pr.page + 1));
		connection.userAgent(userAgent());
		// The :not(.notice) selector drops notice rows before parsing.
		return connection.get()
				.select("ol > li.clear:not(.notice)");
	}

	@Override
	public void parseItem(Article item, Element root) throws ParseException {
		// 링크
		item.url = root.select("h3 > a").attr("href");
		item.articleId = queryParam(item.url, "document_srl");

		// 제목
		item.title = root.select("h3 > a").text();

		// 댓글 수
		Elements reply = root.select("h3 > span > sup > b");
		// Posts without a comment badge count as "0".
		item.commentCount = reply.isEmpty() ? "0" : reply.text();

		// The view count reads "> span" index 3, so four matches are required.
		Element info = root.select("div.info").first();

		// 작성자
		Element author = info.select("> span.author a").first();

		// With two or more images, the second one's alt text, minus "id: ", is the author.
		if (author.select("img").size() > 1)
			item.author = author.select("img").get(1).attr("alt").replace("id: ", "");
		else
			item.author = author.ownText();
		item.authorKey = item.author;

		// 날짜
		item.date = info.select("> span").first().select("b").text();

		// 조회 수
		item.viewCount = info.select("> span").get(3).select("b").text();
	}
}
