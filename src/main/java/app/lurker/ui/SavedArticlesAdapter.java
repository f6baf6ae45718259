/*
 * Shows saved posts in a RecyclerView. The owner fills the public articles list and notifies the
 * adapter, onBindViewHolder writes one post into a recycled holder, and the holder opens that post
 * on a tap. The title size is computed once from the font setting, so a change to that setting
 * applies only to a newly built adapter. The holder reads the article it was last bound to, and
 * casts the host to SavedArticleListActivity to reach its site manager.
 */
package app.lurker.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.article.Article;
import app.browser.AppPreferences;

import article.ArticleListHost;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleViewActivity;
import com.gmail.ecogeo.library.lurker.SavedArticleListActivity;

import java.util.ArrayList;
import java.util.List;

import prefs.FontScale;

/**
 * Saved posts (bookmarks or history): title, then site, author and date. The title is sized by the
 * title font setting; a tap opens the post with its site.
 */
public class SavedArticlesAdapter extends RecyclerView.Adapter<SavedArticlesAdapter.SavedArticleViewHolder> {

    public final Context context;
    public final ArticleListHost host;
    /**
     * Owned by the callers, who clear or fill it and then call notifyDataSetChanged; the adapter
     * itself never changes it.
     */
    public final List<Article> articles = new ArrayList<>();
    public final float titleTextSize;

    public SavedArticlesAdapter(Context context, AppPreferences preferences, ArticleListHost host) {
        this.context = context;
        this.host = host;
        // The stored string must be the name of a FontScale constant, because valueOf throws
        // IllegalArgumentException otherwise; NORMAL's name is the default passed in.
        FontScale fontScale = FontScale.valueOf(preferences.getStringByResId(
                R.string.eco_pref_key_article_title_font_size, FontScale.NORMAL.name()));
        // With a scalePercent of 125, the title is 1.25 times ArticleAdapter.TITLE_TEXT_SIZE, in
        // sp.
        this.titleTextSize = ArticleAdapter.TITLE_TEXT_SIZE * fontScale.scalePercent / 100f;
    }

    @Override
    public SavedArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedArticleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_saved_article, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedArticleViewHolder holder, int position) {
        Article article = articles.get(position);
        holder.article = article;
        holder.titleText.setText(article.title);
        // Set on every bind because holders are recycled.
        holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        // Empty or null parts are dropped, so a post with a site and a date but no author shows
        // just those two joined by the dot separator.
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{article.siteName, article.author, article.date}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        holder.summaryText.setText(TextUtils.join(" · ", parts));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class SavedArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleText;
        public final TextView summaryText;
        public Article article;

        public SavedArticleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            summaryText = itemView.findViewById(R.id.txt_summary);
            itemView.setOnClickListener(this);
        }

        /**
         * Opens the post in the post screen, with its site when the site list still has it.
         */
        @Override
        public void onClick(View view) {
            if (article == null) {
                return;
            }
            SavedArticleListActivity activity = (SavedArticleListActivity) host;
            Intent intent = new Intent(activity, ArticleViewActivity.class);
            intent.putExtra("EXTRA_ARTICLE", article);
            intent.putExtra("EXTRA_SITE", activity.siteManager.findSite(article.siteId));
            activity.startActivity(intent);
        }
    }
}
