/*
 * One class serves as the delete-all action and as both RxJava consumers of the load. call ignores
 * kind, while accept treats kind 1 as a result and any other kind as an error. Each path ends by
 * updating the activity's adapter or by logging and showing a snackbar through showFailure.
 */
package app.lurker.ui;

import android.util.Log;

import app.article.Article;
import app.util.Action;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.SavedArticleListActivity;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.List;

/**
 * A saved article list's callbacks; the kind picks one: 0 deletes every post (confirmed), 1 fills
 * the list with the posts read, 2 reports that they could not be read.
 */
public final class SavedArticlesCallback implements Action, Consumer<Object> {
    public final SavedArticleListActivity activity;
    public final int kind;

    public SavedArticlesCallback(SavedArticleListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call() {
        SavedArticlesAdapter adapter = activity.articleAdapter;
        try {
            // The adapter is cleared only after the write succeeds, so a failed delete leaves the
            // shown list as it was.
            activity.createArticleSource().writeList(null);
        } catch (IOException e) {
            showFailure(R.string.eco_fail_delete, e);
            return;
        }
        adapter.articles.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        if (kind == 1) {
            SavedArticlesAdapter adapter = activity.articleAdapter;
            adapter.articles.clear();
            // Clearing first makes the loaded list replace what was shown rather than add to it.
            adapter.articles.addAll((List<Article>) value);
            adapter.notifyDataSetChanged();
        } else {
            showFailure(R.string.eco_fail_loading, (Throwable) value);
        }
    }

    public void showFailure(int messageId, Throwable error) {
        Log.e("ECOGEO", activity.getString(messageId), error);
        Snackbar.make(activity.recyclerView, messageId, Snackbar.LENGTH_LONG).show();
    }
}
