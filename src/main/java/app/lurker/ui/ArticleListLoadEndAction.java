/*
 * One Action class serves as the four end callbacks of the list fragment's loads, and the kind
 * fixed at construction picks what runs.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.ArticleListFragment;

import io.reactivex.rxjava3.functions.Action;

/**
 * The ends of the list fragment's loads; the kind picks one. Next page: 0 when it ends (the
 * loading footer goes), 1 when it is over or dropped. First page: 2 when it ends (the refresh
 * indicator stops), 3 when it is over or dropped. Once a load is over, scrolling may ask again.
 */
public final class ArticleListLoadEndAction implements Action {
    public final ArticleListFragment fragment;
    public final int kind;

    public ArticleListLoadEndAction(ArticleListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ArticleListFragment.removeLoadingItem(fragment);
                break;
            case 2:
                fragment.binding.swipeRefresh.setRefreshing(false);
                break;
            // Kinds 1 and 3, and any other value, clear the loading flag, which lets the scroll
            // listener ask for a page again.
            default:
                fragment.scrollListener.loading = false;
                break;
        }
    }
}
