/*
 * Only attach applies javaScriptEnabled, autoplayEnabled, textZoom and preferredTheme, so changing
 * those afterwards has no effect until attach runs again. The other fields stay live for the
 * clients to read.
 */
package app.ui;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.browser.AdBlockRules;
import func.ViewCallback;
import prefs.Theme;

/**
 * Sets up a WebView for browsing: the caller fills the fields, then attach() applies the settings
 * and installs a BrowserWebViewClient and a BrowserChromeClient, which read the fields back.
 */
public class WebViewClientHelper {

    public final Activity activity;
    public final WebView webView;

    /** Shown while a page loads, and follows its progress. */
    public ProgressBar progressBar;
    /** The pull-to-refresh layout around the WebView: its spinner is hidden once a page is almost loaded. */
    public SwipeRefreshLayout swipeLayout;
    /** Text zoom in percent; 0 keeps the WebView's own. */
    public int textZoom;
    /** Media may play without a user gesture. */
    public boolean autoplayEnabled;
    /** Sub-requests matching these are answered empty; null blocks nothing. */
    public AdBlockRules adBlockRules;
    /** On unless the screen turns it off. */
    public boolean javaScriptEnabled = true;
    /** DARK darkens the page where the WebView can. */
    public Theme preferredTheme;
    /** Called when a page becomes visible, and when it has finished loading. */
    public ViewCallback<WebView> commitCallback;
    public ViewCallback<WebView> finishCallback;
    /** Rewrites the page's viewport so that it can be zoomed. */
    public boolean viewportFix;

    public WebViewClientHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void attach() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        // Inverted: an autoplayEnabled value of true means no user gesture is required.
        settings.setMediaPlaybackRequiresUserGesture(!autoplayEnabled);
        // For example, 150 enlarges text to 150 percent; 0 or a negative value skips the call.
        if (textZoom > 0) {
            settings.setTextZoom(textZoom);
        }
        // When the theme is null or the WebView lacks FORCE_DARK, force dark is left as the
        // WebView set it; any theme other than DARK turns it off.
        if (preferredTheme != null && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(settings, preferredTheme == Theme.DARK
                    ? WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF);
        }
        // Both clients are given this helper, so they see field changes made after attach.
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this, activity));
    }
}
