/*
 * One Callable covers two first loads. The constructor used sets kind to 0 for a fragment or 1 for
 * a saved list, and call casts target back and runs the matching load, returning its result
 * untyped.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.ArticleListFragment;
import com.gmail.ecogeo.library.lurker.SavedArticleListActivity;

import java.util.concurrent.Callable;

import paging.PageRequest;

/**
 * A list's first load, off the main thread: for the list fragment, the first page of its site
 * (the reader's first page); for a saved article list, the stored posts.
 */
@SuppressWarnings("rawtypes")
public final class FirstLoadCallable implements Callable {
    public final int kind;
    public final Object target;

    public FirstLoadCallable(ArticleListFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public FirstLoadCallable(SavedArticleListActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 0) {
            ArticleListFragment fragment = (ArticleListFragment) target;
            // The request asks for INITIAL_PAGE with null as its second argument, and any
            // exception from the fetch goes out to the caller.
            return fragment.articleLoader.fetchPage(
                    new PageRequest<>(ArticleListFragment.INITIAL_PAGE, null));
        }
        // Every kind other than 0 takes this branch.
        return ((SavedArticleListActivity) target).loadSavedArticles();
    }
}
