package com.gmail.ecogeo.library.lurker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import app.browser.AppPreferences;
import app.browser.ImageDownloadTask;

import com.gmail.ecogeo.coinlurker.R;

import app.dispatch.ActionDispatcher;

import app.image.ImageDownloader;
import app.image.ImageSource2;

import javax.inject.Inject;

import app.lurker.ui.HiltWebImageViewerActivity;

import app.ui.WebViewClientHelper;

import util.HtmlUtils;
import util.StringUtils;
import util.WebViewCleaner;

/**
 * 전달받은 이미지 주소를 웹 뷰로 표시하는 이미지 보기용 액티비티
 */
public class WebImageViewerActivity extends HiltWebImageViewerActivity {

	/**
	 * 스와이프 백 설정값 저장소
	 */
	@Inject
	public AppPreferences appSettings;
	/**
	 * 이미지 저장, 공유를 행하는 객체
	 */
	@Inject
	public ImageDownloader imageActions;
	/**
	 * 이미지 주소
	 */
	public ImageSource2 imageSource;

	/**
	 * 웹 뷰
	 */
	public WebView webView;

	/**
	 * 로딩바
	 */
	public ProgressBar loadingBar;

	@Override
	public AppPreferences getSwipeSettings() {
		return appSettings;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 인텐트에서 이미지 주소 가져오기
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The image source is required. Without it, onCreate throws once the layout is set.
		if (bundle.containsKey("EXTRA_IMAGE_SRC")) {
			imageSource = bundle.getParcelable("EXTRA_IMAGE_SRC");
		}
		setContentView(R.layout.activity_web_image_viewer);
		webView = findViewById(R.id.web_view);
		loadingBar = findViewById(R.id.page_loading_bar);

		if (imageSource == null) {
			throw new IllegalArgumentException("No image source.");
		}

		if (toolbar != null) {
			toolbar.setNavigationIcon(R.drawable.eco_ic_close);
		}
		// The subtitle shows only the file name taken from the image URL.
		setSubtitle(StringUtils.getFileName(imageSource.url));

		WebViewClientHelper webViewClientHelper = new WebViewClientHelper(this, webView);
		webViewClientHelper.progressBar = loadingBar;
		// The page holds only an image tag, so scripts stay off.
		webViewClientHelper.javaScriptEnabled = false;
		webViewClientHelper.attach();

		// 이미지 태그 작성
		int bgColor = ContextCompat.getColor(this, R.color.eco_web_image_viewer_bg);
		String colorValue = HtmlUtils.toCssColor(bgColor, true);
		String html = getString(R.string.eco_web_image_view_html, imageSource.url, colorValue);
		// The base URL lets relative image addresses resolve against the page the image came from.
		webView.loadDataWithBaseURL(imageSource.cookie, html, "text/html", "UTF-8", null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.eco_menu_web_image_viewer, menu);
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// The WebView is torn down before super.onDestroy. The field is then nulled so the view is
		// not retained.
		WebViewCleaner.clean(webView);
		webView = null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();

		// Download and share both act on the source passed in through the intent.
		if (id == R.id.eco_action_download_image) {
			// 저장하기
			imageActions.download(imageSource, new ImageDownloadTask(webView, this));
			return true;
		} else if (id == R.id.eco_action_share_image) {
			// 공유하기
			imageActions.share(imageSource, new ActionDispatcher(this));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
