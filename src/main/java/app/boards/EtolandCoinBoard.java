package app.boards;

import java.io.IOException;

import app.article.Article;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class EtolandCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String siteName() {
		return "https://www.etoland.co.kr/plugin/mobile/board.php?bo_table=coin&sca=";
	}

	@Override
	public Elements connect(PageRequest request) throws IOException {
		HttpConnection connection = (HttpConnection) Jsoup.connect("https://www.etoland.co.kr/plugin/mobile/board.php?bo_table=coin&sca=");
		connection.data("page", String.valueOf(request.page + 1));
		return connection.get().select("ul.board_list > li.subject");
	}

	@Override
	public void parseItem(Article artice, final Element item) throws ParseException {

		// Notice rows are rejected with ParseException.
		if (!item.select("span.notice").isEmpty()) throw new ParseException("공지글");

		Elements elm = item.select("span.datetime");
		// Rows with fewer than two datetime spans are rejected as ads. This also keeps get(1)
		// below in bounds.
		if(elm.size() < 2) throw new ParseException("광고글");

		artice.date = elm.first().ownText();
		// View count with its label stripped.
		artice.viewCount = elm.get(1).ownText().replace("조회 : ", "");
		artice.url = item.select("a").attr("abs:href");
		artice.articleId = queryParam(artice.url, "wr_id");
		artice.title = item.select("div").first().text();
		artice.authorKey = artice.author = item.select("span.name").first().text();

		Elements comment = item.select("span.comment");

		// Comment count without its parentheses; "0" when the row has none.
		artice.commentCount = comment.isEmpty() ? "0" : comment.text().replace("(", "").replace(")", "");
	}
}
