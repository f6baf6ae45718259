/*
 * One object serves both callback interfaces. invoke hands the given WebView to the activity's
 * static runSiteScript, and call stores a BlockedAuthor built from the activity's current article.
 */
package app.lurker.ui;

import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleViewActivity;

import java.io.IOException;

import app.block.BlockedAuthor;
import app.util.Action;
import func.ViewCallback;

/**
 * The post screen's callbacks: kinds 0 and 1 run the site's script when a page commits or
 * finishes; kind 2, the block-author confirmation, stores the post's author.
 */
public final class ArticleViewCallback implements ViewCallback<WebView>, Action {
    public final ArticleViewActivity activity;
    public final int kind;

    public ArticleViewCallback(ArticleViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void invoke(WebView view) {
        ArticleViewActivity.runSiteScript(activity, view);
    }

    @Override
    public void call() {
        try {
            // The article is read when call runs, so the author stored belongs to the post shown
            // when the confirmation comes.
            activity.blockedAuthorStore.add(new BlockedAuthor(activity.article));
        } catch (IOException e) {
            // On an IOException nothing is stored; the failure is logged and shown in a long toast
            // on the application context.
            Log.e("LURKER", activity.getString(R.string.fail_block), e);
            Toast.makeText(activity.getApplicationContext(), R.string.fail_block, Toast.LENGTH_LONG).show();
        }
    }
}
