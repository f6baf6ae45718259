package app.sites;

import app.article.Article;

import boards.CobakBoard;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import paging.PageRequest;
import text.StringUtils2;

/**
 * Readers fed by JSON. The HTML path through connect and parseItem always throws, so subclasses
 * supply fillItem instead.
 */
public abstract class JsonSiteReader extends SiteReader {

    public ObjectMapper mapper = new ObjectMapper();

    @Override
    public na.c_2 connect(PageRequest request) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Article> readItems(PageRequest request) throws Exception {
        final List<Article> items = new ArrayList<>();

        JsonNode listNode = null;

        // This cast throws ClassCastException for any subclass other than CobakBoard.
        CobakBoard board = (CobakBoard) this;

        // ten posts per page, requested as a GET with the offset as a query parameter
        ja.a_2 connection = ja.c_2.a("https://cobak.co.kr/api/v1/boards/posts/all?version=2&topic_list=%5B%5D");
        // For example, page 0 gives offset 0 and page 3 gives offset 30.
        String offset = String.valueOf(request.page * 10);
        ka.c_2 httpConnection = (ka.c_2) connection;
        httpConnection.a("offset", offset);
        httpConnection.e(board.userAgent());
        ja.a_2.d_2 httpRequest = httpConnection.a;
        ((ka.c_2.d_2) httpRequest).j = true;
        ((ka.c_2.b_2) httpRequest).g(ja.a_2.c_2.GET);
        String json = ((ka.c_2.e_2) httpConnection.c()).j();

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
    public void parseItem(Article article, org.jsoup.nodes.h_2 element) throws ParseException {
        throw new UnsupportedOperationException();
    }

    public abstract void fillItem(Article item, JsonNode element) throws ParseException;

}
