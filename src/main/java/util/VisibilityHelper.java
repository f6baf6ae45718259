package util;

import android.view.View;

public final class VisibilityHelper {
    private VisibilityHelper() {
    }

    /**
     * Shows or hides (GONE) a view; a null view is left alone.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void hide(View view) {
        setVisible(view, false);
    }
}
