/*
 * Reads one listing page of a mobile forum board sorted by the "od" option: connect returns the
 * row links, and parseItem fills an Article from one row.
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

public abstract class ClienCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://m.clien.net/service/board/cm_vcoin";
	}


	@Override
	public Elements connect(PageRequest request) throws IOException {
		Connection connection = Jsoup.connect("https://m.clien.net/service/board/cm_vcoin");
		connection.data("od", "T31");
		// The "po" parameter gets the request page unchanged, with no +1 offset as most other
		// boards in this package apply.
		connection.data("po", String.valueOf(request.page));
		// Each row is an anchor with class symph-row, so the anchor itself is the item parseItem
		// receives.
		return connection.get().select("a.symph-row");
	}

	@Override
	public void parseItem(Article article, final Element item) throws ParseException {

		// The "abs:" prefix resolves href against the page URL, so url is absolute.
		article.url = item.attr("abs:href");
		// articleId takes the last segment of the article URL.
		article.articleId = urlLastSegment(article.url);
		article.title = item.select("span[data-role=list-title-text]").text();

		Element authorBlock = item.select("div.list_author").first();
		// When the author block holds an image, its alt text is the author; otherwise the nickname
		// span's own text is used.
		article.author = !authorBlock.select("img").isEmpty()
				? authorBlock.select("img").attr("alt")
				: authorBlock.select("span.nickname").first().ownText();
		// The author name doubles as the author key.
		article.authorKey = article.author;
		article.date = item.select("div.list_time > span").first().ownText();
		Elements comment = item.select("div.list_reply > span");
		// commentCount carries the reply count text, "0" when the row has none. viewCount carries
		// the hit count.
		article.commentCount = comment.isEmpty() ? "0" : comment.first().ownText();
		article.viewCount = item.select("div.list_hit > span").first().ownText();
		Elements symph = item.select("div.list_title > div.list_symph > span");
		// likeCount is left as it was when the row has no symph span.
		if(!symph.isEmpty()) article.likeCount = symph.text();
	}

}
