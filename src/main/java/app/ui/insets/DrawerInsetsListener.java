/*
 * Listens for window insets on a DrawerLayout and passes them to it as child insets. The drawer
 * draws its status-bar area only when the insets have a top part, and layout is requested again
 * after each change. The insets are returned as consumed.
 */
package app.ui.insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * The drawer argument is not stored; onApplyWindowInsets casts the view it receives instead.
     */
    public DrawerInsetsListener(DrawerLayout drawer) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        final DrawerLayout drawerLayout = (DrawerLayout) v;
        boolean drawStatusBar
                = insets.getSystemWindowInsetTop() > 0;
        drawerLayout.setChildInsets(insets, drawStatusBar);
        // Drawing is skipped only when there is no top inset to paint and no background to draw.
        drawerLayout.setWillNotDraw(!drawStatusBar && drawerLayout.getBackground() == null);
        // Now inform our views of the new insets
        drawerLayout.requestLayout();
        // Returns the insets with the system-window part consumed, so later listeners get none of
        // it.
        return insets.consumeSystemWindowInsets();
    }
}
