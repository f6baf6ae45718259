/*
 * Base for reading one site's post list: readItems asks the subclass's connect for a page of HTML
 * elements and calls parseItem on each, keeping one Article per element that parses. A
 * ParseException drops just that element, and any other exception is sent to CrashReporter and
 * drops just that element too. Subclasses also supply boardUrl and can use the Uri helpers and
 * userAgent when building requests. site and context are public fields that must be set first:
 * readItems and toString read site, and userAgent reads context.
 */
package app.sites;

import android.content.Context;
import android.net.Uri;
import android.util.AndroidRuntimeException;
import android.webkit.WebSettings;

import app.article.Article;

import crash.CrashReporter;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import paging.PageRequest;

public abstract class SiteReader {

    public static final int NO_FLAGS = 0x0;

    static {
        DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm");
        DateTimeFormatter.ofPattern("yyyyMMdd");
    }

    public Site site;
    public Context context;

    public List<Article> readItems(PageRequest request) throws Exception {
        final List<Article> items = new ArrayList<>();

        Elements postElements = connect(request);
        for (Element element : postElements) {
            // Every article built here is tied to this reader's site.
            Article article = new Article(site);
            try {
                parseItem(article, element);
            } catch (ParseException e) {
                continue;
            } catch (Exception e) {
                CrashReporter.report(e);
                continue;
            }
            items.add(article);
        }

        return items;
    }

    public abstract Elements connect(PageRequest request) throws IOException;

    public abstract void parseItem(Article item, Element element) throws ParseException;

    public abstract String boardUrl();

    public String getBoardUrl() {
        return boardUrl();
    }

    public String urlLastSegment(String url) {
        // For a URL whose path is /board/123, this returns "123".
        Uri uri = Uri.parse(url);
        return uri.getLastPathSegment();
    }

    public String queryParam(String url, String key) {
        Uri uri = Uri.parse(url);
        // Returns the decoded value of the first matching parameter, or null when the key is
        // absent.
        return uri.getQueryParameter(key);
    }

    public String userAgent() {
        String userAgent =
                        "Mozilla/5.0 (Linux; Android 8.0; Pixel 2 Build/OPD3.170816.012) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/66.0.3359.139 Mobile Safari/537.36";

        try {
            Context appContext = context.getApplicationContext();
            // The system default WebView user agent is preferred; the fixed string above is kept
            // only when this call throws AndroidRuntimeException.
            userAgent = WebSettings.getDefaultUserAgent(appContext);
        } catch (AndroidRuntimeException e) {
            // keep the fallback user agent
        }
        return userAgent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SiteReader{");
        // site must be set, since its label is read here.
        sb.append("site=").append(site.toLabel());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Unchecked, so parseItem and fillItem can throw it without declaring it; the readers catch it
     * to skip one item.
     */
    public static class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

}
