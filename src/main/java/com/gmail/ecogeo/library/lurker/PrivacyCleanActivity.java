/*
 * Builds the privacy-clean screen: four CleanItem entries, one each for cache, cookies, history
 * and bookmarks, are inflated into checkbox rows in that order. Each row's click goes to a
 * CheckBoxToggleListener that holds both the box and its item. The delete button's ClickListener
 * gets this activity, so it can read the items array and the injected stores.
 */
package com.gmail.ecogeo.library.lurker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gmail.ecogeo.coinlurker.R;

import javax.inject.Inject;

import app.article.BookmarkStore;
import app.article.HistoryStore;

import app.ui.ProgressIndicator;

import job.BackgroundJob;

import app.lurker.ui.CheckBoxToggleListener;
import app.lurker.ui.ClickListener;
import app.lurker.ui.PrivacyCleanActivityBase;

public class PrivacyCleanActivity extends PrivacyCleanActivityBase {

    public LinearLayout itemContainer;

    /**
     * Fixed at four slots and filled in onCreate before any row is built; the row order follows
     * the array index.
     */
    public final CleanItem[] items = new CleanItem[4];

    @Inject
    public ProgressIndicator progressIndicator;

    @Inject
    public HistoryStore historyRepository;

    public BackgroundJob cleanJob;

    @Inject
    public BookmarkStore bookmarkStore;

    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle state) {

        super.onCreate(state);

        // Only the cache entry starts checked; cookies, history and bookmarks start unchecked.
        items[0] = new CleanItem(R.string.privacy_cache_title, R.string.privacy_cache_summary, true);
        items[1] = new CleanItem(R.string.privacy_cookie_title, R.string.privacy_cookie_summary, false);
        items[2] = new CleanItem(R.string.privacy_history_title, R.string.privacy_history_summary, false);
        items[3] = new CleanItem(R.string.privacy_bookmark_title, R.string.privacy_bookmark_summary, false);

        setContentView(R.layout.activity_privacy_clean);

        itemContainer = findViewById(R.id.item_container);

        findViewById(R.id.btn_delete).setOnClickListener(new ClickListener(this));

        setToolbarTitle(R.string.title_privacy_clean);

        LayoutInflater inflater = LayoutInflater.from(this);

        for (CleanItem item : items) {
            // Inflated with the container as parent for its layout params but not attached, then
            // added once by addView below.
            View row = inflater.inflate(R.layout.item_privacy_clean, itemContainer, false);

            ((TextView) row.findViewById(R.id.txt_privacy_title)).setText(item.titleRes);
            ((TextView) row.findViewById(R.id.txt_privacy_subtitle)).setText(item.summaryRes);

            CheckBox box = row.findViewById(R.id.checkbox_privacy_item);
            // The box starts from the item's checked value.
            box.setChecked(item.checked);

            // The listener gets both the box and its CleanItem, so a row click can reach the box
            // and the item that backs it.
            row.setOnClickListener(new CheckBoxToggleListener(box, item));
            itemContainer.addView(row);
        }
    }

    // ------------------- DataHolder ---------------------- //
    public static class CleanItem {

        public int titleRes;
        public int summaryRes;
        /**
         * Starting selection for the row, copied to its checkbox when the row is built.
         */
        public boolean checked;

        public CleanItem(int titleRes, int summaryRes, boolean checked) {
            this.titleRes = titleRes;
            this.summaryRes = summaryRes;
            this.checked = checked;
        }
    }
}
