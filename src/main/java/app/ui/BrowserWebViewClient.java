/*
 * WebView client that links page events to the host's callbacks, progress bar and ad blocking.
 * Page start shows the progress bar, commit and finish run the host's optional callbacks and, when
 * viewportFix is set, rewrite the page's viewport meta to allow zoom. Errors are only logged, SSL
 * errors are left to the user through a dialog, and requests matching the host's ad patterns get
 * an empty response.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebViewClientCompat;
import androidx.webkit.WebViewFeature;

import app.browser.AdBlockRules;
import com.gmail.ecogeo.coinlurker.R;
import func.ViewCallback;
import util.VisibilityHelper;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

/**
 * 액티비티 인트로 콜백 연동 클라이언트 및 애드블락 클라이언트
 */
public class BrowserWebViewClient extends WebViewClientCompat {

	/** 프로그래스 온오프용 */
	public final WebViewClientHelper host;

	public BrowserWebViewClient(WebViewClientHelper host) {
		this.host = host;
	}

	@Override
	public void onPageCommitVisible(WebView view, String url) {
		ViewCallback<WebView> callback = host.commitCallback;
		if (callback != null)
			callback.invoke(view);
		// The viewport rewrite runs on commit and again on finish, so it also applies if the page
		// resets the meta tag while loading. It reads the first element named viewport; if there
		// is none, the script fails inside the page only.
		if (host.viewportFix)
			view.evaluateJavascript("document.getElementsByName('viewport')[0].setAttribute(" +
					"'content', " +
					"'width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=yes');", null);
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		// Both the progress bar and the swipe layout are hidden on every finish, whether or not
		// the load succeeded.
		VisibilityHelper.setVisible(host.progressBar, false);
		VisibilityHelper.hide(host.swipeLayout);

		ViewCallback<WebView> callback = host.finishCallback;
		if (callback != null)
			callback.invoke(view);
		if (host.viewportFix)
			view.evaluateJavascript("document.getElementsByName('viewport')[0].setAttribute(" +
					"'content', " +
					"'width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=yes');", null);
		// The parent call comes last, after the host's finish callback has run.
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		VisibilityHelper.setVisible(host.progressBar, true);
	}

	/**
	 * onReceivedError 와 거의 차이가 없다.
	 */
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
		String message = "Web Error : " + request.getUrl();
		// Error code and description are added to the message only when the installed WebView
		// supports reading them.
		if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
			int errorCode = error.getErrorCode();
			message = message + " => " + errorCode;
		}
		if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
			CharSequence description = error.getDescription();
			message = message + " : " + description;
		}
		Log.w("APPLOG", message);
	}

	@Override
	@Deprecated
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Log.w("APPLOG", "Web Error : " + failingUrl + " => " + errorCode + " : " + description);
	}

	@SuppressLint("WebViewClientOnReceivedSslError")
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The dialog is built on the host's activity, so that field must be set before any SSL
		// error arrives.
		AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
		builder.setMessage(R.string.eco_warn_ssl_cert_invalid);
		// Mode 0 makes the listener proceed with the load, and mode 1 makes it cancel.
		builder.setPositiveButton(android.R.string.ok, new SslDialogClickListener(handler, 0));
		builder.setNegativeButton(android.R.string.cancel, new SslDialogClickListener(handler, 1));
		builder.show();
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		String requested = request.getUrl().toString();
		AdBlockRules rules = host.adBlockRules;
		if (rules != null) {
			boolean isAdvertisement = false;
			// A URL counts as an ad when it contains any pattern as a plain substring; the first
			// match stops the search.
			Iterator<String> iterator = rules.adPatterns.iterator();
			while (iterator.hasNext()) {
				if (requested.contains(iterator.next())) {
					isAdvertisement = true;
					break;
				}
			}
			if (isAdvertisement) {
				Log.d("APPLOG", "차단된 광고주소 : " + requested);
				// An empty plain-text body replaces the blocked resource, so the page gets a
				// response with no content instead of the ad.
				return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
			}
		}
		return super.shouldInterceptRequest(view, request);
	}

}
