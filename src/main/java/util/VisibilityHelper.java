/*
 * Null-tolerant helpers that hide views and end pull-to-refresh spinners.
 */
package util;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VisibilityHelper {
    private VisibilityHelper() {
    }

    /**
     * Shows or hides (GONE) a view; a null view is left alone.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stops the spinner of a pull-to-refresh layout, which stays shown; a null layout is left alone.
     */
    public static void hide(SwipeRefreshLayout layout) {
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
