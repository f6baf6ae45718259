/*
 * Tears a WebView down in a fixed order before its screen is discarded.
 */
package util;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Releases a WebView when its screen goes away.
 */
public final class WebViewCleaner {
    private WebViewCleaner() {
    }

    /**
     * Stops loading, detaches the view from its parent and destroys it; a null view is left
     * alone.
     */
    public static void clean(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        // The view is detached before destroy, because a WebView should not be destroyed while
        // still attached to a window.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        // After destroy, the view must not be used again.
        webView.destroy();
    }
}
