package app.lurker.ui;

import android.webkit.WebView;

import func.ViewCallback;

import com.gmail.ecogeo.library.lurker.LinkViewActivity;

/**
 * Callback that passes a received WebView to a {@link LinkViewActivity}.
 * This class implements {@link ViewCallback}.
 */
public final class WebViewCallback implements ViewCallback<WebView> {
    public final LinkViewActivity activity;
    public final int kind;

    /**
     * Constructs a new WebViewCallback instance.
     * 
     * @param activity the activity that the WebView is associated with
     * @param kind the kind of callback
     */
    public WebViewCallback(LinkViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Called with the WebView.
     * 
     * @param webView the WebView instance
     */
    @Override
    public final void invoke(WebView webView) {
        // Every kind value takes the same path.
        switch (kind) {
            default:
                LinkViewActivity.runScript(activity, webView);
                break;
        }
    }
}
