/*
 * Reads a mobile board whose pages are numbered in the URL path, with the newest page having the
 * highest number. Page 0 loads the bare board path and remembers the newest page number in
 * lastPage, which readItems() copies into every page-0 Article. Each later page steps one number
 * down from the previous page's last Article, which arrives as the request token.
 */
package app.boards;

import android.net.Uri;

import app.article.Article;
import paging.PageRequest;
import app.sites.SiteReader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.List;

public abstract class SlrClubBoard extends SiteReader {

    public String lastPage;

    @Override public String boardUrl() {
        return "http://m.slrclub.com/l/vcoin";
    }

    @Override public Elements connect(PageRequest request) throws IOException {
        String pageNum = "";
        if (request.page != 0 && request.token != null) {
            Article lastItem = (Article) request.token;
            // Page 1 starts from the pagingInfo stored on the page-0 items, and later pages start
            // from the page query parameter in the last item's URL; subtracting one gives the next
            // older page.
            pageNum = request.page == 1
                    ? lastItem.pagingInfo
                    : Uri.parse(lastItem.url).getQueryParameter("page");
            pageNum = String.valueOf(Integer.parseInt(pageNum) - 1);
        }
        Element doc = Jsoup.connect("http://m.slrclub.com/l/vcoin" + "/" + pageNum).get();
        if (request.page == 0) {  // 제일 최근 페이지번호를 갖고 있을 url 추출
            String hrefLink = doc.select("div.paging > a").first().attr("href");
            lastPage = hrefLink.substring(hrefLink.lastIndexOf("/") + 1);
            // If the first paging link ends in "/500", lastPage is "501", so page 1 then fetches
            // "/500".
            lastPage = String.valueOf(Integer.parseInt(lastPage) + 1);
        }
        return doc.select("ul.list > li");
    }

    @Override public List<Article> readItems(PageRequest request) throws Exception {
        List<Article> items = super.readItems(request);
        if(request.page == 0){    // set paging_info
            for(Article article : items){
                article.pagingInfo = lastPage;
            }
        }
        return items;
    }

    @Override public void parseItem(Article article, Element item) throws ParseException {
        article.url = item.select("div.subject > a").attr("abs:href");
        article.articleId = urlLastSegment(article.url);
        article.title = item.select("div.subject > a").text();
        article.authorKey = article.author = item.select("span.lop").text();
        article.commentCount = item.select("div.cmt2").text();
        String infoString = item.select("div.article-info").first().text();
        // For example, "x|d|조회 12" gives a date of "d" and a viewCount of "12".
        final String[] infoSplit = infoString.split("\\|");
        article.date = infoSplit[1];
        article.viewCount = infoSplit[2].replace("조회 ", "");
    }
}
