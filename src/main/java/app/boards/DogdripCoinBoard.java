/*
 * Fetches one page of a board listing, sending page + 1 and a user agent, and returns the list
 * items that do not carry the notice class.
 */
package app.boards;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import app.sites.SiteReader;
import paging.PageRequest;

public abstract class DogdripCoinBoard extends SiteReader {

	public static final int START_PAGE = 0;

	@Override
	public String boardUrl() {
		return "https://www.dogdrip.net/index.php?mid=coin&category=";
	}

	@Override
	public Elements connect(PageRequest request) throws IOException {
		Connection connection = Jsoup.connect("https://www.dogdrip.net/index.php?mid=coin&category=");
		connection.data("page", String.valueOf(request.page + 1));
		connection.userAgent(userAgent());
		return connection.get().select("ul.list > li:not(.notice)");
	}
}
