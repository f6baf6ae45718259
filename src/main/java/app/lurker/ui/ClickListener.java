package app.lurker.ui;

import android.content.Intent;
import android.view.View;

import com.gmail.ecogeo.coinlurker.R;
import com.gmail.ecogeo.library.lurker.AppUseContractActivity;
import com.gmail.ecogeo.library.lurker.ArticleListFragment;
import com.gmail.ecogeo.library.lurker.BlockKeywordListActivity;
import com.gmail.ecogeo.library.lurker.MainActivity_;
import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;

import app.common.ConfirmDialog;

/**
 * One class serves five targets. The constructor fixes kind together with the target, so the cast
 * in onClick always matches the kind.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    
    /**
     * Constructs a new ClickListener object with the specified target object.
     *
     */
    public ClickListener(AppUseContractActivity appUseContractActivity) {
        this.kind = 0;
        this.target = appUseContractActivity;
    }
    
    /**
     * Performs an action depending on the kind of target.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // If the agreeCheckBox is checked, start the MainActivity
                AppUseContractActivity appUseContractActivity = (AppUseContractActivity)target;
                // While the box is unchecked the click does nothing, and no state changes.
                if(appUseContractActivity.agreeCheckBox.isChecked()) {
                    // Mark the contract as agreed
                    appUseContractActivity.preferences.setAgreed(true);
                    
                    // Start the MainActivity
                    Intent intent = new Intent(appUseContractActivity, MainActivity_.class);
                    // Agreement is stored before the main screen starts. finish then removes the
                    // contract screen from the back stack.
                    appUseContractActivity.startActivity(intent);
                    
                    // Finish the AppUseContractActivity
                    appUseContractActivity.finish();
                }
                break;
            }
            case 1: {
                // Load more articles
                ArticleListFragment articleListFragment = (ArticleListFragment)target;
                articleListFragment.loadMoreArticles();
                break;
            }
            case 2: {
                // Get the current page and scroll it to the top
                SiteTabListActivity siteTabListActivity = (SiteTabListActivity)target;
                ArticleListFragment articleListFragment = siteTabListActivity.getCurrentFragment();
                // With no current fragment the click is ignored.
                if(articleListFragment != null) {
                    articleListFragment.binding.articleList.smoothScrollToPosition(0);
                }
                break;
            }
            case 3: {
                // Add a keyword to the block keyword list
                BlockKeywordListActivity blockKeywordListActivity = (BlockKeywordListActivity)target;
                blockKeywordListActivity.addKeyword();
                break;
            }
            // Handles kind 4 and any other value not matched above.
            default: {
                PrivacyCleanActivity privacyCleanActivity = (PrivacyCleanActivity)target;
                PrivacyCleanActivity.CleanItem[] items = privacyCleanActivity.items;

                // Check if any item is checked
                boolean isItemChecked = false;
                // Stops at the first checked item. An empty array or no checked item shows no
                // dialog.
                for (PrivacyCleanActivity.CleanItem item : items) {
                    if (item.checked) {
                        isItemChecked = true;
                        break;
                    }
                }

                // If any item is checked, show the confirm delete dialog
                if (isItemChecked) {
                    // The click only opens the dialog; the PrivacyCleanAction goes to the dialog.
                    ConfirmDialog.show(privacyCleanActivity, -1, R.string.eco_confirm_delete, new PrivacyCleanAction(privacyCleanActivity, 0));
                }
                return;
            }
        }
    }

    /**
     * Constructs a ClickListener that loads more articles when clicked.
     * @param articleListFragment The fragment containing the article list.
     */
    public ClickListener(ArticleListFragment articleListFragment) {
        this.kind = 1;
        this.target = articleListFragment;
    }
public ClickListener(SiteTabListActivity siteTabListActivity) {
this.kind = 2;
this.target = siteTabListActivity;
}
/**
 * Constructs a ClickListener object with the specified {@link BlockKeywordListActivity} object.
 *
 * @param blockKeywordListActivity The activity to listen for clicks on.
 */
public ClickListener(BlockKeywordListActivity blockKeywordListActivity) {
    this.kind = 3;
    this.target = blockKeywordListActivity;
}
/**
 * Creates a ClickListener for the PrivacyCleanActivity instance.
 */
public ClickListener(PrivacyCleanActivity privacyCleanActivity) {
this.kind = 4;
this.target = privacyCleanActivity;
}
}
