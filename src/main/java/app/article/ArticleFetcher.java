/*
 * Reads a board page through a SiteReader and filters it in order by blocked keywords, blocked
 * authors and reported articles. When fewer than 12 articles remain, it reads up to 8 following
 * pages, building each request from the previous page number and the last article gathered so far.
 * The result carries the articles and the last request that was read, so a caller can continue
 * from there. A page that parses to nothing throws; a filter that fails is logged and skipped.
 */
package app.article;

import android.util.Log;

import app.block.BlockedArticleStore;
import app.block.BlockedAuthorStore;
import app.block.BlockedKeywordStore;
import app.error.ArticleParseException;
import paging.PageRequest;
import app.sites.SiteReader;
import app.util.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 차단 목록으로 게시글을 필터링하고,
 * 페이지 요청을 처리해서 글 목록을 생성하는 클래스.
 */
public class ArticleFetcher {
    public BlockedKeywordStore keywordFilter;
    public BlockedAuthorStore authorFilter;
    public BlockedArticleStore reportFilter;
    public SiteReader pageLoader;

public ArticleFetcher(SiteReader loader, BlockedKeywordStore keywordFilter, BlockedAuthorStore authorFilter, BlockedArticleStore reportFilter) {
    this.pageLoader = loader;
    this.keywordFilter = keywordFilter;
    this.authorFilter = authorFilter;
    this.reportFilter = reportFilter;
}

/**
 * 증폭 기능 & 페이지 변경 기능 포함 게시글 페이지 로딩
 *
 * @throws Exception {@link SiteReader#readItems}의 예외, 또는 파싱된 게시글이 없을 때
 */
public ArticleListResult fetchPage(PageRequest request) throws Exception {
    List<Article> items = this.fetchFilteredArticles(request);
    int size = (items != null) ? items.size() : 0;
    // Target count of articles; for example, 5 left after filtering on page 1 starts extra reads
    // from page 2 until 12 or more are gathered.
    int listSize = 12;
    if (size < listSize) {
        items = new ArrayList<>(items);
        PageRequest oldRequest = request;
        // 게시글이 부족하면 최대 8 페이지까지 다음 페이지를 이어서 불러온다.
        for (int count = 8; (0 < count) && (items.size() < 12); count -= 1) {
            // Built from the next page number and CollectionUtils.lastItem(items), so each extra
            // request follows on from the articles already gathered.
            PageRequest newRequest = new PageRequest<>(oldRequest.page + 1, CollectionUtils.lastItem(items));
            Log.d("LURKER", "게시글 개수가 부족하여 땡겨오기 시작 : page = " + newRequest.page);
            // An extra page that parses empty ends the extra pages; the articles gathered stay.
            try {
                items.addAll(this.fetchFilteredArticles(newRequest));
            } catch (ArticleParseException e) {
                break;
            }
            // The request advances only after a successful read; if page 4 fails to parse,
            // lastRequest stays at page 3.
            oldRequest = newRequest;
        }
        return new ArticleListResult(items, oldRequest);
    }
    return new ArticleListResult(items, request);
}

/**
 * Throws ArticleParseException only when the reader returns no articles; a page whose articles are
 * all filtered out returns an empty list, and fetchPage then keeps reading. Other exceptions from
 * readItems propagate, including during extra pages, and the articles gathered so far are lost.
 */
public final List<Article> fetchFilteredArticles(PageRequest request) throws Exception {
    List<Article> items = this.pageLoader.readItems(request);
    if (CollectionUtils.isEmpty(items)) {
        throw new ArticleParseException("파싱된 게시글이 없음 : " + pageLoader + ", " + request);
    }

    try {
        items = keywordFilter.filter(items);
    } catch (IOException e) {
        Log.e("LURKER", "게시글 필터링 : 키워드 차단 실패", e);
    }

    try {
        // The author and report filters are scoped to the reader's site id; the keyword filter is
        // not.
        items = authorFilter.filter(items, pageLoader.site.id);
    } catch (IOException e) {
        Log.e("LURKER", "게시글 필터링 : 작성자 차단 실패", e);
    }

    try {
        items = reportFilter.filter(items, pageLoader.site.id);
    } catch (IOException e) {
        Log.e("LURKER", "게시글 필터링 : 신고글 차단 실패", e);
    }

    return items;
}
}
