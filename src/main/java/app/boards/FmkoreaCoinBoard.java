package app.boards;

import java.io.IOException;
import java.util.ArrayList;

import app.article.Article;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import util.StringUtils2;
import paging.PageRequest;
import web.UrlBuilder;

public abstract class FmkoreaCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return StringUtils2.isNull(null) ? UrlBuilder.build("https://m.fmkorea.com/index.php?mid=coin", "&category=", null) : "https://m.fmkorea.com/index.php?mid=coin";
	}

	@Override
	public Elements connect(PageRequest request) throws IOException {
		Connection connection = Jsoup.connect(boardUrl());
		// The site's pages start at 1, so the request page is shifted by one.
		connection.data("page", String.valueOf(request.page + 1));
		connection.userAgent(userAgent());
		return connection.get().select("ol.bd_lst > li.clear:not(.notice)");
	}

	@Override
	public void parseItem(Article article, final Element item) throws ParseException {

		article.url = item.select("a").first().attr("abs:href");
		String docNo = queryParam(article.url, "document_srl");
		// The document_srl parameter is used when present; otherwise the last URL segment is used.
		article.articleId = StringUtils2.isEmpty(docNo) == false ? docNo : urlLastSegment(article.url);
		article.title = item.select("a").first().text();

		// Span positions 0, 2 and 3 are read. A row with fewer than four spans throws
		// IndexOutOfBoundsException.
		ArrayList<Element> infoSpans = item.select("div.info > span");
		article.authorKey = article.author = infoSpans.get(2).text();
		article.date = infoSpans.get(0).select("b").text();
		Elements reply = item.select("span.comment_count");
		// Comment count without its square brackets; "0" when absent.
		article.commentCount = reply.isEmpty() ? "0" : reply.text().replace("[", "").replace("]", "");
		article.viewCount = infoSpans.get(3).select("b").text();
	}
}
