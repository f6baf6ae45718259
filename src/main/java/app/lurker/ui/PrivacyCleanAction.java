/*
 * Kind 0's call runs the cache and cookie steps at once on the caller's thread. It starts the
 * background job only when the history or bookmark item is checked. run is used only by kinds 1
 * and 2: kind 1 writes the checked stores, and kind 2 hides the indicator that call showed.
 */
package app.lurker.ui;

import android.util.Log;
import android.webkit.CookieManager;

import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;

import java.io.IOException;

import app.main.TaskRunnable;
import app.util.Action;
import job.BackgroundJob;

/**
 * Clears what is checked on the privacy screen. Kind 0 is the confirmed delete: the WebView cache
 * and the cookies on the main thread, then the stores in a BackgroundJob (kind 1) whose end
 * (kind 2) hides the progress bar.
 */
public final class PrivacyCleanAction implements Action, Runnable {

    public final PrivacyCleanActivity activity;
    public final int kind;

    public PrivacyCleanAction(PrivacyCleanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call() {
        // The items array must hold at least four entries. Index 0 is the cache, 1 the cookies, 2
        // history and 3 bookmarks.
        PrivacyCleanActivity.CleanItem[] items = activity.items;
        if (items[0].checked) {
            // A WebView may only be made on the main thread.
            new TaskRunnable(activity).run();
        }
        if (items[1].checked) {
            CookieManager cookieManager = CookieManager.getInstance();
            // With a null callback the removal result is not awaited; flush then writes the cookie
            // store out.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }
        if (items[2].checked || items[3].checked) {
            activity.progressIndicator.show();
            activity.cleanJob = new BackgroundJob(new PrivacyCleanAction(activity, 1),
                    new PrivacyCleanAction(activity, 2)).start();
        }
    }

    @Override
    public void run() {
        if (kind == 2) {
            activity.progressIndicator.hide();
            return;
        }
        PrivacyCleanActivity.CleanItem[] items = activity.items;
        // Both writes share one try, so if the history write throws, the bookmark write is skipped
        // and only the error is logged.
        try {
            if (items[2].checked) {
                activity.historyRepository.writeList(null);
            }
            if (items[3].checked) {
                activity.bookmarkStore.writeList(null);
            }
        } catch (IOException e) {
            Log.e("LURKER", "개인정보 삭제 실패 : " + e.getMessage(), e);
        }
    }
}
