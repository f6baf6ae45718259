/*
 * Supplies the history list screen: the history store serves both as the article source and as the
 * list loader, and articles come back newest first.
 */
package com.gmail.ecogeo.library.lurker;

import app.article.ArticleStore;
import app.article.Article;
import app.article.HistoryStore;

import com.gmail.ecogeo.coinlurker.R;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.lurker.ui.HiltHistoryActivity;

public class HistoryActivity extends HiltHistoryActivity {

    @Inject
    public HistoryStore historyRepository;

    // --------------------- 메서드 구현 ---------------------- //

    @Override
    public int getTitleRes() {
        return R.string.title_history;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.info_empty_history);
    }

    @Override
    public ArticleStore createArticleSource() {
        return historyRepository;
    }

    @Override
    public List<Article> loadSavedArticles() throws IOException {
        // readList gives articles in stored order; reversing puts the last stored first, e.g. [a,
        // b, c] becomes [c, b, a].
        List<Article> result = historyRepository.readList();
        // Reverses in place the list readList returned.
        Collections.reverse(result);
        return result;
    }

}
