/*
 * Provides the bookmark store to the shared bookmark list screen, along with its title and
 * empty-state text.
 */
package com.gmail.ecogeo.library.lurker;

import app.article.Article;
import app.article.ArticleStore;
import app.article.BookmarkStore;
import app.lurker.ui.BaseBookmarkActivity;

import com.gmail.ecogeo.coinlurker.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class BookmarkListActivity extends BaseBookmarkActivity {
    public BookmarkStore bookmarkRepository;

    @Override
    public String getEmptyText() {
        return getString(R.string.info_empty_bookmark);
    }

    @Override
    public List<Article> loadSavedArticles() throws IOException {
        // The list from readList() is reversed in place, so the last stored entry comes first.
        List<Article> bookmarkedArticles = bookmarkRepository.readList();
        Collections.reverse(bookmarkedArticles);
        return bookmarkedArticles;
    }

    @Override
    public ArticleStore createArticleSource() {
        // Returns the same store that loadSavedArticles reads from, so list edits and reloads work
        // on one source.
        return bookmarkRepository;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_bookmark;
    }

}
