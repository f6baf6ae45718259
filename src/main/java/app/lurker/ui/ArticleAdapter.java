/*
 * Feeds a RecyclerView from the articles list, which callers edit directly and then notify. Each
 * entry's view type picks a holder: null gives the loading footer, an AdItem an ad row, and any
 * other post an ArticleViewHolder. That holder binds the text, colour and size from the Palette
 * and from the font and comment-count settings, which the constructor reads once. A tap marks the
 * post read, posts a task and passes the post to the listener.
 */
package app.lurker.ui;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.article.Article;
import app.browser.AppPreferences;
import app.browser.TitlePosition;
import app.main.TaskRunnable;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.ArticleListFragment;

import java.util.ArrayList;
import java.util.List;

import prefs.FontScale;
import recycler.ItemListener;

/**
 * The posts of a site's list: title, author, date, comment count and views. The title is sized by
 * the title font setting and the comment count goes where its setting says. A null entry at the end
 * is the footer shown while the next page loads; an AdItem is an ad's row.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_ARTICLE = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_AD = 2;

    /** The title's size in sp at 100%. */
    public static final float TITLE_TEXT_SIZE = 16f;

    public final FragmentActivity activity;
    public final ItemListener<Article> listener;
    public final ArticleListFragment fragment;
    /**
     * Outside callers add and remove entries here and then call the notify methods themselves; a
     * null entry stands for the loading footer.
     */
    public final List<Article> articles = new ArrayList<>();
    public final Palette palette;
    public final float titleTextSize;
    public final TitlePosition commentCountPosition;

    public ArticleAdapter(FragmentActivity activity, ItemListener<Article> listener,
                          AppPreferences preferences, ArticleListFragment fragment) {
        this.activity = activity;
        this.listener = listener;
        this.fragment = fragment;
        this.palette = new Palette(activity);
        // Both settings are read only here, so a change takes effect only in a new adapter; a
        // stored name that matches no constant makes valueOf throw.
        FontScale fontScale = FontScale.valueOf(preferences.getStringByResId(
                R.string.eco_pref_key_article_title_font_size, FontScale.NORMAL.name()));
        // Worked example: a scalePercent of 125 gives 16 × 125 / 100 = 20sp.
        this.titleTextSize = TITLE_TEXT_SIZE * fontScale.scalePercent / 100f;
        this.commentCountPosition = TitlePosition.valueOf(preferences.getStringByResId(
                R.string.pref_key_comment_count_position, TitlePosition.END_OF_TITLE.name()));
    }

    public boolean hasLoadingFooter() {
        // An empty list reports no footer, and only the last entry is checked, so a null anywhere
        // else is not seen.
        return !articles.isEmpty() && articles.get(articles.size() - 1) == null;
    }

    @Override
    public int getItemViewType(int position) {
        Article article = articles.get(position);
        if (article == null) {
            return TYPE_LOADING;
        }
        return article instanceof AdItem ? TYPE_AD : TYPE_ARTICLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_ARTICLE) {
            return new ArticleViewHolder(this, inflater.inflate(R.layout.item_article, parent, false));
        }
        // Any type other than TYPE_ARTICLE and TYPE_AD gets the loading layout.
        int layout = viewType == TYPE_AD ? R.layout.eco_native_ad_small : R.layout.item_article_loading;
        return new RowViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer and ad rows are RowViewHolders, and nothing is bound to them here.
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).bind(articles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * An ad's place in the list, holding the loaded ad.
     */
    public static class AdItem extends Article {
        public final Object nativeAd;

        public AdItem(Object nativeAd) {
            this.nativeAd = nativeAd;
        }
    }

    /**
     * Title colours of the theme: unread posts in the text colour, read ones in the link colour.
     */
    public static class Palette {
        public final int textColor;
        public final int linkColor;
        public final int commentCountColor;

        public Palette(FragmentActivity activity) {
            // Index 0 is textColorPrimary and index 1 textColorSecondary, so linkColor is the
            // theme's secondary text colour. Black and gray are the fallbacks when the theme lacks
            // them, and the TypedArray is recycled once both are read.
            TypedArray colors = activity.obtainStyledAttributes(
                    new int[]{android.R.attr.textColorPrimary, android.R.attr.textColorSecondary});
            textColor = colors.getColor(0, Color.BLACK);
            linkColor = colors.getColor(1, Color.GRAY);
            colors.recycle();
            commentCountColor = ContextCompat.getColor(activity, R.color.eco_accent_outstanding);
        }
    }

    /** A row with nothing to bind: the loading footer or an ad. */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public RowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one post's views and the post last bound, which onClick reads; the holder is also its
     * own row click listener.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ArticleAdapter adapter;
        /** The title, coloured as a link once the post is read. */
        public final TextView titleText;
        public final TextView commentCountText;
        public final TextView authorText;
        public final TextView dateText;
        public final TextView viewsText;
        /**
         * Null until the first bind, and onClick ignores taps until then.
         */
        public Article article;

        public ArticleViewHolder(ArticleAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            titleText = itemView.findViewById(R.id.txt_title);
            commentCountText = itemView.findViewById(R.id.txt_comment_count);
            authorText = itemView.findViewById(R.id.txt_author);
            dateText = itemView.findViewById(R.id.txt_date);
            viewsText = itemView.findViewById(R.id.txt_views);
            itemView.setOnClickListener(this);
        }

        public void bind(Article article) {
            this.article = article;
            // An empty or null count means no comments, which hides the count both in the title
            // and in its own view.
            boolean hasComments = !TextUtils.isEmpty(article.commentCount);
            boolean endOfTitle = adapter.commentCountPosition == TitlePosition.END_OF_TITLE;

            SpannableStringBuilder title = new SpannableStringBuilder(article.title == null ? "" : article.title);
            // Example: title "Foo" with count "12" becomes "Foo [12]", and the colour span runs
            // from 3 to 8, covering " [12]".
            if (hasComments && endOfTitle) {
                int start = title.length();
                title.append(" [").append(article.commentCount).append(']');
                title.setSpan(new ForegroundColorSpan(adapter.palette.commentCountColor), start,
                        title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(title);
            // Size and colour are set on every bind because holders are reused; without this, a
            // recycled row would keep the previous post's look.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, adapter.titleTextSize);
            titleText.setTextColor(article.read ? adapter.palette.linkColor : adapter.palette.textColor);

            // The separate count view is shown only when there are comments and the setting is not
            // END_OF_TITLE, so the count never appears twice.
            commentCountText.setVisibility(hasComments && !endOfTitle ? View.VISIBLE : View.GONE);
            commentCountText.setText(hasComments
                    ? adapter.activity.getString(R.string.article_comment_count, article.commentCount) : null);
            authorText.setText(article.author);
            dateText.setText(article.date);
            // The text is set to null rather than skipped for the same reuse reason: a missing
            // view count clears the old value.
            viewsText.setText(TextUtils.isEmpty(article.viewCount)
                    ? null : adapter.activity.getString(R.string.article_views, article.viewCount));
        }

        /**
         * The tapped post is marked read, its title turns the link colour, and the listener opens it.
         */
        @Override
        public void onClick(View view) {
            if (article == null) {
                return;
            }
            // The post is marked read before the posted task and the listener run, so both see
            // read as true.
            article.read = true;
            // Posting defers the task until this click handler has returned.
            view.post(new TaskRunnable(this));
            adapter.listener.onItemClick(article);
        }
    }
}
