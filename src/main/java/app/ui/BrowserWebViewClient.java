package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.app.AlertController;
import androidx.webkit.WebViewClientCompat;

import app.browser.AdBlockRules;
import com.gmail.ecogeo.coinlurker.R;
import feature.FeatureFlags;
import func.ViewCallback;
import util.VisibilityHelper;
import webcompat.WebErrorCompat;
import webcompat.WebFeature;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.Objects;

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
		if (host.viewportFix)
			view.evaluateJavascript("document.getElementsByName('viewport')[0].setAttribute(" +
					"'content', " +
					"'width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=yes');", null);
	}

	@Override
	public void onPageFinished(WebView view, String url) {

		VisibilityHelper.setVisible(host.progressBar, false);
		VisibilityHelper.hide(host.progressView);

		ViewCallback<WebView> callback = host.finishCallback;
		if (callback != null)
			callback.invoke(view);
		if (host.viewportFix)
			view.evaluateJavascript("document.getElementsByName('viewport')[0].setAttribute(" +
					"'content', " +
					"'width=device-width, initial-scale=1.0, maximum-scale=5.0, user-scalable=yes');", null);
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		VisibilityHelper.setVisible(host.progressBar, true);
		Objects.requireNonNull(host);
	}

	/**
	 * onReceivedError 와 거의 차이가 없다.
	 */
	@Override
	public void a(WebView view, WebResourceRequest request, WebErrorCompat error) {
		String message = "Web Error : " + request.getUrl();
		if (FeatureFlags.isEnabled("WEB_RESOURCE_ERROR_GET_CODE")) {
			WebFeature webFeature = WebFeature.WEB_RESOURCE_ERROR_GET_CODE;
			int errorCode;
			if (webFeature.isSupportedByFramework())
				errorCode = error.frameworkError().getErrorCode();
			else if (webFeature.isSupportedByWebView())
				errorCode = error.boundaryError().getErrorCode();
			else
				throw WebFeature.unsupported();
			message = message + " => " + errorCode;
		}
		if (FeatureFlags.isEnabled("WEB_RESOURCE_ERROR_GET_DESCRIPTION")) {
			WebFeature webFeature = WebFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION;
			CharSequence description;
			if (webFeature.isSupportedByFramework())
				description = error.frameworkError().getDescription();
			else if (webFeature.isSupportedByWebView())
				description = error.boundaryError().getDescription();
			else
				throw WebFeature.unsupported();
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
		androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(host.activity);
		AlertController.b_2 params = builder.a;
		params.f = params.a.getText(R.string.eco_warn_ssl_cert_invalid);
		builder.c(android.R.string.ok, new SslDialogClickListener(handler, 0));
		builder.b(android.R.string.cancel, new SslDialogClickListener(handler, 1));
		builder.d();
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		String requested = request.getUrl().toString();
		AdBlockRules rules = host.adBlockRules;
		if (rules != null) {
			boolean isAdvertisement = false;
			Iterator<String> iterator = rules.adPatterns.iterator();
			while (iterator.hasNext()) {
				if (requested.contains(iterator.next())) {
					isAdvertisement = true;
					break;
				}
			}
			if (isAdvertisement) {
				Log.d("APPLOG", "차단된 광고주소 : " + requested);
				Objects.requireNonNull(host.adBlockRules);
				return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
			}
		}
		return super.shouldInterceptRequest(view, request);
	}

}
