package app.sites;

import app.article.Article;

import boards.CobakBoard;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import paging.PageRequest;
import util.StringUtils2;

/**
 * Readers fed by JSON. The HTML path through connect and parseItem always throws, so subclasses
 * supply fillItem instead.
 */
public abstract class JsonSiteReader extends SiteReader {

    public ObjectMapper mapper = new ObjectMapper();

    @Override
    public Elements connect(PageRequest request) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Article> readItems(PageRequest request) throws Exception {
        final List<Article> items = new ArrayList<>();

        JsonNode listNode = null;

        // This cast throws ClassCastException for any subclass other than CobakBoard.
        CobakBoard board = (CobakBoard) this;

        // ten posts per page, requested as a GET with the offset as a query parameter
        Connection connection = Jsoup.connect("https://cobak.co.kr/api/v1/boards/posts/all?version=2&topic_list=%5B%5D");
        // For example, page 0 gives offset 0 and page 3 gives offset 30.
        String offset = String.valueOf(request.page * 10);
        connection.data("offset", offset);
        connection.userAgent(board.userAgent());
        Connection.Request httpRequest = connection.request();
        httpRequest.ignoreContentType(true);
        httpRequest.method(Connection.Method.GET);
        String json = connection.execute().body();

        // An empty body or a missing "list" field yields an empty list rather than an error.
        if (!StringUtils2.isEmpty(json)) {
            JsonNode node = board.mapper.readTree(json);
            listNode = node.get("list");
        }

        if (listNode == null) {
            return items;
        }

        for (JsonNode post : listNode) {
            Article article = new Article(site);
            try {
                fillItem(article, post);
            } catch (ParseException e) {
                continue;
            }
            items.add(article);
        }
        return items;

    }

    @Override
    public void parseItem(Article article, Element element) throws ParseException {
        throw new UnsupportedOperationException();
    }

    public abstract void fillItem(Article item, JsonNode element) throws ParseException;

}
