/*
 * Web chrome client for in-app browsing that adds progress display to the fullscreen video support
 * it inherits. Page progress drives the host's progress bar and hides the host's swipe layout near
 * the end of loading. A placeholder bitmap is supplied when the platform has no video poster.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import util.VisibilityHelper;

/**
 * 인터넷 브라우징용 클라이언트 시스템 크롬 UI 클라이언트
 */
public class BrowserChromeClient extends FullscreenChromeClient {

    /** 프로그래스 온오프용 */
    public final WebViewClientHelper host;

    public BrowserChromeClient(WebViewClientHelper host, Activity activity) {
        super(activity);
        this.host = host;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The progress bar is optional on the host, so it is updated only when present.
        if (host.progressBar != null)
            host.progressBar.setProgress(newProgress);
        // Loading above 80 percent is treated as done enough to hide the swipe layout, before
        // onPageFinished would.
        if (newProgress > 80)
            VisibilityHelper.hide(host.swipeLayout);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap result = super.getDefaultVideoPoster();
        // When the platform returns null, a blank 50 by 50 ARGB bitmap is used as the poster.
        return result == null ? Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888) : result;
    }

}
