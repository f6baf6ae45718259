package boards;

import app.article.Article;
import app.sites.SiteReader;

import java.io.IOException;

import ja.Jsoup;
import ka.HttpConnection;
import na.Elements;
import org.jsoup.nodes.Element;
import paging.PageRequest;

public class DdengleBoard extends SiteReader {
	public static final int START_PAGE = 0;

	@Override
	public String siteName() {
		return "https://www.ddengle.com/index.php?mid=board_all";
	}

	@Override
	public Elements connect(PageRequest pr) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.a(siteName());
		// Site pages are 1-based, so pageIndex 0 requests page=1.
		connection.a("page", String.valueOf(pr.pageIndex + 1));
		connection.e(userAgent());
		// The :not(.notice) selector drops notice rows before parsing.
		return connection.d()
				.M("ol > li.clear:not(.notice)");
	}

	@Override
	public void parseItem(Article item, Element root) throws ParseException {
		// 링크
		item.url = root.M("h3 > a").e("href");
		item.authorId = queryParam(item.url, "document_srl");

		// 제목
		item.title = root.M("h3 > a").k();

		// 댓글 수
		Elements reply = root.M("h3 > span > sup > b");
		// Posts without a comment badge count as "0".
		item.thumbnail = reply.isEmpty() ? "0" : reply.k();

		// The view count reads "> span" index 3, so four matches are required.
		Element info = root.M("div.info").f();

		// 작성자
		Element author = info.M("> span.author a").f();

		// With two or more images, the second one's alt text, minus "id: ", is the author.
		if (author.M("img").size() > 1)
			item.author = author.M("img").get(1).c("alt").replace("id: ", "");
		else
			item.author = author.N();
		item.contentType = item.author;

		// 날짜
		item.description = info.M("> span").f().M("b").k();

		// 조회 수
		item.summary = info.M("> span").get(3).M("b").k();
	}
}
