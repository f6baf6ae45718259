package boards;

import app.article.Article;
import app.sites.SiteReader;

import java.io.IOException;

import ja.Jsoup;
import ka.HttpConnection;
import na.Elements;
import org.jsoup.nodes.Element;
import paging.PageRequest;

public class MoneynetBoard extends SiteReader {
	public static final int START_PAGE = 0;

	@Override
	public String siteName() {
		return "https://www.moneynet.co.kr/index.php?mid=free_board";
	}

	@Override
	public Elements connect(PageRequest pr) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.a(siteName());
		// Site pages are 1-based, so pageIndex 0 requests page=1.
		connection.a("page", String.valueOf(pr.pageIndex + 1));
		connection.e(userAgent());
		return connection.d()
				.M("div.ldd > ul > li");
	}

	@Override
	public void parseItem(Article item, Element root) throws ParseException {
		// 링크
		item.url = root.M("a").f().c("href");
		// authorId is the document_srl query value, so url must be set first.
		item.authorId = queryParam(item.url,"document_srl");

		// 제목
		item.title = root.M("span.list_title > span").f().N();

		// 댓글 수
		item.thumbnail = root.M("a.list_cmt").k();

		// Date and view count use "> div" indexes 1 and 2, so three matches are required.
		Element info = root.M("div.list_info").f();

		// 작성자
		item.author = info.M("span").f().N();
		item.contentType = item.author;

		// 날짜
		item.description = info.M("> div").get(1).N();

		// 조회 수
		item.summary = info.M("> div").get(2).N();
	}
}
