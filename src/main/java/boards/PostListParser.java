package boards;

import app.article.Article;
import app.boards.DogdripCoinBoard;
import app.sites.SiteReader;

import java.util.ArrayList;

import org.jsoup.select.Elements;
import org.jsoup.nodes.Element;

public class PostListParser extends DogdripCoinBoard {
	@Override
	public void parseItem(Article item, Element root) throws SiteReader.ParseException {
		// 링크
		item.url = root.select("a.title-link").first().attr("abs:href");
		// articleId is derived from the post URL, so url must be set first.
		item.articleId = urlLastSegment(item.url);

		// 제목
		item.title = root.select("a.title-link").first().text();

		// 댓글 수
		final ArrayList<Element> replyNrc = root.select("h5 > span");
		// Fewer than two h5 spans means no count, so "0" is stored.
		item.commentCount = replyNrc.size() < 2 ? "0" : replyNrc.get(1).ownText();

		// 작성자
		Elements short_content = root.select("div.list-meta > div");
		// Author comes from the last list-meta div; date and views use the first div's spans 1 and
		// 2.
		item.author = (short_content.isEmpty() ? null : short_content.get(short_content.size() - 1)).select("a").first().text();
		item.authorKey = item.author;

		// 날짜
		item.date = short_content.first().select("> span").get(1).text().replace(" ", "");

		// 조회 수
		item.viewCount = short_content.first().select("> span").get(2).ownText();
	}
}
