/*
 * Runs when the block confirmation is accepted: it wraps the activity's current article in a
 * BlockedArticle and adds it to blockedArticleStore. The which argument is ignored, so any button
 * wired to this listener blocks the post. A write failure is logged and shown as a long toast.
 */
package app.report;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleViewActivity;

import java.io.IOException;

import app.block.BlockedArticle;

/**
 * The block-post confirmation's button: stores the shown post as blocked.
 */
public final class ReportListener implements DialogInterface.OnClickListener {
    public final ArticleViewActivity activity;

    public ReportListener(ArticleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.blockedArticleStore.add(new BlockedArticle(activity.article));
        } catch (IOException e) {
            Log.e("LURKER", activity.getString(R.string.fail_block), e);
            Toast.makeText(activity.getApplicationContext(), R.string.fail_block, Toast.LENGTH_LONG).show();
        }
    }
}
