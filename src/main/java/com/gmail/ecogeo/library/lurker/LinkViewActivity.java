package com.gmail.ecogeo.library.lurker;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gmail.ecogeo.coinlurker.R;

import javax.inject.Inject;

import app.sites.WebLink;

import app.browser.AppPreferences;
import app.browser.AdBlockRules;
import app.browser.ImageDownloadTask;
import app.browser.LinkCopier;

import app.ui.CustomTabLauncher;
import app.ui.ViewUtils;
import app.ui.WebViewClientHelper;

import util.StringUtils2;
import util.WebViewCleaner;

import app.dispatch.ActionDispatcher;

import app.image.ImageDownloader;
import app.image.ImageSource2;

import app.lurker.ui.HiltLinkViewActivity;
import app.lurker.ui.WebViewCallback;

/**
 * Shows a WebLink's URL in a WebView, with swipe-to-refresh and context menus for images and links.
 */
public class LinkViewActivity extends HiltLinkViewActivity implements SwipeRefreshLayout.OnRefreshListener {

    public WebLink link;

    public WebView webView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeLayout;

    @Inject
    public AppPreferences appSettings;

    @Inject
    public ImageDownloader downloader;

    @Inject
    public AdBlockRules filterRules;

    // ----------------------- 본문 ------------------------- //

    @Override
    public AppPreferences getSwipeSettings() {
        return appSettings;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        Bundle intentData = getIntent().getExtras();
        if (intentData.containsKey("EXTRA_LINK")) {
            link = intentData.getParcelable("EXTRA_LINK");
        }

        setContentView(R.layout.activity_link_view);

        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.page_loading_bar);
        swipeLayout = findViewById(R.id.swipe_layout);

        // A missing EXTRA_LINK aborts creation here, after the views are bound.
        if (link == null) {
            throw new IllegalArgumentException("No link extra!!!");
        }

        setSubtitle(link.name);
        // The title is only the host part of link.url. Uri.getHost gives null when the string has
        // no host.
        setTitle(Uri.parse(link.url).getHost());

        ViewUtils.setupSwipeRefresh(swipeLayout, this);
        registerForContextMenu(webView);

        WebViewClientHelper helper = new WebViewClientHelper(this, webView);
        helper.progressBar = progressBar;
        helper.progressView = swipeLayout;
        helper.zoomControl = appSettings.getWebFontScale();
        String autoplayKey = appSettings.context.getString(R.string.eco_pref_key_enable_autoplay);
        // Autoplay is on when the preference has never been set.
        helper.autoplayEnabled = appSettings.preferences.getBoolean(autoplayKey, true);
        helper.adBlockRules = filterRules;
        helper.javaScriptEnabled = true;
        helper.preferredTheme = appSettings.getPreferredTheme();
        helper.commitCallback = new WebViewCallback(this, 0);
        helper.finishCallback = new WebViewCallback(this, 1);
        helper.attach();

        // link.cookie is used as the cookie value for link.url. It is stored before loadUrl so the
        // first page request can carry it.
        if (link.cookie != null) {
            CookieManager.getInstance().setCookie(link.url, link.cookie);
            CookieManager.getInstance().flush();
        }

        webView.loadUrl(link.url);

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        WebView.HitTestResult result = webView.getHitTestResult();
        String targetUrl = result.getExtra();
        // Only http/https targets get a menu. URLUtil.isNetworkUrl is false for null or empty
        // extras, so those get no items.
        if (!URLUtil.isNetworkUrl(targetUrl))
            return;

        // Image links use the image menu, not the anchor menu. Other hit types add nothing.
        switch (result.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE:
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.eco_menu_webview_image, menu);
                break;
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                inflater = getMenuInflater();
                inflater.inflate(R.menu.eco_menu_webview_anchor, menu);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_link_view, menu);

        boolean showCustomTab = false;
        try {
            // The custom tab item is made visible only when Chrome is installed and enabled. If
            // the package is absent, the item keeps the visibility set in the menu resource.
            ApplicationInfo info = getPackageManager().getApplicationInfo("com.android.chrome", 0);
            showCustomTab = info.enabled;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        if (showCustomTab) {
            MenuItem customTabItem = menu.findItem(R.id.action_customtab);
            customTabItem.setVisible(true);
        }

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Back and forward items follow the WebView history each time the menu is prepared.
        menu.findItem(R.id.action_go_backward)
                .setVisible(webView.canGoBack());
        menu.findItem(R.id.action_go_forward)
                .setVisible(webView.canGoForward());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause and resumed after super.onResume, mirroring
        // the lifecycle order.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        WebViewCleaner.clean(webView);
        // After this, any callback that touches webView sees null.
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The hit test is read again when an item is picked. An empty result skips every action
        // but is still passed to super.
        String targetUrl = webView.getHitTestResult().getExtra();

        if (!StringUtils2.isEmpty(targetUrl)) {

            int optionId = item.getItemId();
            ImageSource2 source = new ImageSource2(targetUrl, link.url);

            if (optionId == R.id.eco_action_view_image) {
                startActivity(new Intent(this, WebImageViewerActivity.class)
                        .putExtra("EXTRA_IMAGE_SRC", source));
            } else if (optionId == R.id.eco_action_download_image) {
                downloader.download(source, new ImageDownloadTask(webView, this));
            } else if (optionId == R.id.eco_action_share_image) {
                downloader.share(source, new ActionDispatcher(this));
            } else if (optionId == R.id.eco_action_copy_link_url) {
                LinkCopier.copyLink(this, webView, targetUrl);
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first. Normal back handling runs only at the start of
        // history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * 액션 바의 메뉴 아이템 선택
     *
     * @param item 선택된 아이템
     * @return 처리 결과
     *
     * 각 아이템에 대한 처리를 정의한다.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_go_backward) {
            webView.goBack();
            return true;
        } else if (id == R.id.action_go_forward) {
            webView.goForward();
            return true;
        } else if (id == R.id.action_refresh) {
            webView.reload();
            return true;
        } else if (id == R.id.action_customtab) {
            CustomTabLauncher.launch(this, webView.getUrl(), appSettings.getPreferredTheme());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }

    /**
     * link.pageScript is run as page script when it is non-empty. Its result is discarded.
     */
    public static void runScript(LinkViewActivity activity, WebView webView) {
        if (activity.link != null && !StringUtils2.isEmpty(activity.link.pageScript)) {
            webView.evaluateJavascript(activity.link.pageScript, null);
            Log.d("LURKER", "자바스크립트 실행 : " + activity.link.pageScript);
        }
    }
}
