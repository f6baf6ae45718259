/*
 * Wraps one page fetch as a Callable so it can run wherever the caller schedules it. call passes
 * the stored request to the fragment's articleLoader and returns its result, and any exception
 * goes out to the caller.
 */
package app.lurker.ui;

import app.article.ArticleListResult;

import com.gmail.ecogeo.library.lurker.ArticleListFragment;

import java.util.concurrent.Callable;

import paging.PageRequest;

/**
 * Reads the page a request asks for, through the list fragment's fetcher.
 */
public final class ArticleQueryCallable implements Callable<ArticleListResult> {
    public final ArticleListFragment fragment;
    public final PageRequest request;

    public ArticleQueryCallable(ArticleListFragment fragment, PageRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public ArticleListResult call() throws Exception {
        // articleLoader is read when call runs, not at construction.
        return fragment.articleLoader.fetchPage(request);
    }
}
