package app.boards;

import android.net.Uri;

import app.article.Article;
import app.paging.PageRequest;
import app.sites.SiteReader;

import org.jsoup.nodes.h_2;

import java.io.IOException;
import java.util.List;

public abstract class SlrClubBoard extends SiteReader {

    /**
     * Page number found while reading page 0, later copied into each page-0 article's pagingInfo.
     */
    public String lastPage;

    @Override public String siteName() {
        return "http://m.slrclub.com/l/vcoin";
    }

    @Override public na.c_2 connect(PageRequest request) throws IOException {
        String pageNum = "";
        // Page 0, or a request without a token, leaves pageNum empty, so the URL ends in "/" and
        // loads the newest listing.
        if (request.page != 0 && request.token != null) {
            Article lastItem = (Article) request.token;
            // Page 1 starts from the pagingInfo stored on page 0's last item; later pages use the
            // "page" query parameter of the previous last item's URL. Either value is then reduced
            // by 1, e.g. pagingInfo "4522" fetches ".../4521". A null or non-numeric value makes
            // parseInt throw NumberFormatException.
            pageNum = request.page == 1
                    ? lastItem.pagingInfo
                    : Uri.parse(lastItem.url).getQueryParameter("page");
            pageNum = String.valueOf(Integer.parseInt(pageNum) - 1);
        }
        h_2 doc = ((ka.c_2) ja.c_2.a("http://m.slrclub.com/l/vcoin" + "/" + pageNum)).d();
        // The first paging link's last path segment plus one is kept, e.g. href ".../4521" gives
        // lastPage "4522".
        if (request.page == 0) {  // 제일 최근 페이지번호를 갖고 있을 url 추출
            String hrefLink = doc.M("div.paging > a").f().c("href");
            lastPage = hrefLink.substring(hrefLink.lastIndexOf("/") + 1);
            lastPage = String.valueOf(Integer.parseInt(lastPage) + 1);
        }
        return doc.M("ul.list > li");
    }

    @Override public List<Article> readItems(PageRequest request) throws Exception {
        List<Article> items = super.readItems(request);
        // lastPage changes only on a page-0 fetch. Stamping it on every page-0 article lets the
        // next request read it from whichever article arrives as its token.
        if(request.page == 0){    // set paging_info
            for(Article article : items){
                article.pagingInfo = lastPage;
            }
        }
        return items;
    }

    @Override public void parseItem(Article article, h_2 item) throws ParseException {
        article.url = item.M("div.subject > a").e("abs:href");
        article.articleId = urlLastSegment(article.url);
        article.title = item.M("div.subject > a").k();
        article.authorId = article.author = item.M("span.lop").k();
        article.thumbnail = item.M("div.cmt2").k();
        String infoString = item.M("div.article-info").f().J();
        // "|" is escaped because split takes a regex. At least three fields are needed; fewer
        // throw ArrayIndexOutOfBoundsException.
        final String[] infoSplit = infoString.split("\\|");
        article.description = infoSplit[1];
        article.summary = infoSplit[2].replace("조회 ", "");
    }
}
