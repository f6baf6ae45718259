/*
 * One Consumer class serves as the six callbacks of the list fragment's two loads, and the kind
 * fixed at construction picks the branch. It edits the adapter's list directly and notifies it,
 * keeps the scroll listener's loading flag and current page in step, and drives the refresh
 * indicator and the error panel. The value is ignored on the kinds that mark a request, is an
 * ArticleListResult on page kinds and a Throwable on failure kinds.
 */
package app.lurker.ui;

import android.util.Log;

import app.article.ArticleListResult;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleListFragment;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeoutException;

import util.RxUtils;

/**
 * The list fragment's load callbacks; the kind picks one. Next page: 0 when asked, 1 the page,
 * 2 its failure. First page: 3 when asked, 4 the page, 5 its failure. A page that comes in records
 * the last page read, so the next request asks for the one after it.
 */
public final class ArticleListHandler implements Consumer<Object> {
    public final ArticleListFragment fragment;
    public final int kind;

    public ArticleListHandler(ArticleListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ArticleListFragment fragment = this.fragment;
        ArticleAdapter adapter = fragment.articleAdapter;
        switch (kind) {
            case 0: {
                // The loading footer goes at the end while the next page loads; it is asked for in
                // a scroll callback, where the list's data can't change, so it goes in after it.
                fragment.scrollListener.loading = true;
                fragment.binding.articleList.post(() -> {
                    // The flag is checked again when the posted task runs: if the load ended and
                    // loading was cleared in between, no footer is added, and hasLoadingFooter
                    // keeps out a second footer.
                    if (fragment.scrollListener.loading && !adapter.hasLoadingFooter()) {
                        adapter.articles.add(null);
                        adapter.notifyItemInserted(adapter.articles.size() - 1);
                    }
                });
                break;
            }
            case 1: {
                // The footer is removed first so the new range starts right after the last post:
                // with 20 posts and a footer, start becomes 20, and a 10-post page is notified as
                // positions 20 to 29.
                ArticleListFragment.removeLoadingItem(fragment);
                ArticleListResult result = (ArticleListResult) value;
                int start = adapter.articles.size();
                adapter.articles.addAll(result.articles);
                adapter.notifyItemRangeInserted(start, result.articles.size());
                // Recording the page here is what makes the next request ask for the page after
                // it.
                fragment.scrollListener.currentPage = result.lastRequest.page;
                break;
            }
            case 2: {
                // The posts shown stay; scrolling to the end asks for the page again.
                Log.e("LURKER", "게시글목록 추가로딩 실패", (Throwable) value);
                Snackbar.make(fragment.binding.articleList, R.string.eco_fail_loading, Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                // A next page still loading belongs to the list being replaced.
                RxUtils.dispose(fragment.nextPageSubscription);
                // Set so that scrolling asks for no next page while the first page loads.
                fragment.scrollListener.loading = true;
                fragment.binding.swipeRefresh.setRefreshing(true);
                break;
            }
            case 4: {
                ArticleListResult result = (ArticleListResult) value;
                // Clearing also drops any footer, and notifyDataSetChanged matches the full
                // replacement.
                adapter.articles.clear();
                adapter.articles.addAll(result.articles);
                adapter.notifyDataSetChanged();
                fragment.scrollListener.currentPage = result.lastRequest.page;
                break;
            }
            default: {
                // A timeout may pass on a retry, so the panel offers no browser for it.
                Log.e("LURKER", "게시글목록 로딩 실패", (Throwable) value);
                boolean timedOut = value instanceof TimeoutException;
                // The timeout flag goes to showError as its second argument, beside the message.
                fragment.showError(timedOut ? R.string.fail_loading_timeout : R.string.eco_fail_loading, timedOut);
                break;
            }
        }
    }
}
