package com.gmail.ecogeo.library.lurker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.article.Article;
import app.article.BookmarkStore;
import app.block.BlockedArticleStore;
import app.block.BlockedAuthorStore;
import app.browser.AdBlockRules;
import app.browser.AppPreferences;
import app.browser.ImageDownloadTask;
import app.browser.LinkCopier;
import app.common.ConfirmDialog;
import util.StringUtils2;
import util.WebViewCleaner;
import app.dispatch.ActionDispatcher;
import ui.Messages;
import app.image.ImageDownloader;
import app.image.ImageSource2;
import app.lurker.ui.ArticleViewCallback;
import app.lurker.ui.HiltArticleViewActivity;
import app.report.ReportListener;
import app.sites.Site;
import app.ui.CustomTabLauncher;
import app.ui.ProgressIndicator;
import app.ui.ViewUtils;
import app.ui.WebViewClientHelper;

import com.gmail.ecogeo.coinlurker.R;

import java.io.IOException;

/**
 * Shows one article in a WebView; pull-to-refresh reloads the page. The intent must carry
 * "EXTRA_ARTICLE", while "EXTRA_SITE" may be left out.
 */
public class ArticleViewActivity extends HiltArticleViewActivity implements SwipeRefreshLayout.OnRefreshListener
{
    public static final int DEFAULT_FLAG = 0;

    public BookmarkStore bookmarkRepository;
    public BlockedAuthorStore blockedAuthorStore;
    public ImageDownloader imageDownloader;
    public BlockedArticleStore blockedArticleStore;
    public AppPreferences settings;
    public ProgressIndicator progressIndicator;
    public AdBlockRules adBlockPolicy;

    public Article article;
    public Site site;
    public ProgressBar loadingBar;
    public SwipeRefreshLayout swipeLayout;
    public WebView webView;

    /**
     * Runs the site's page script in the given WebView. It does nothing when there is no site or
     * the script is empty, and the null callback discards the script's result.
     */
    public static void runSiteScript(ArticleViewActivity activity, WebView webView) {
        if (activity.site != null && !StringUtils2.isEmpty(activity.site.pageScript)) {
            webView.evaluateJavascript(activity.site.pageScript, null);
            Log.d("LURKER", "자바스크립트 실행 : " + activity.site.pageScript);
        }
    }

    @Override
    public AppPreferences getSwipeSettings() {
        return settings;
    }

    @Override
    public void onRefresh() {
        webView.reload();
    }


    /**
     * Back first walks the WebView history and only leaves the screen once there is nothing left
     * to go back to.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Acts on the element last hit-tested in the WebView, not on data carried by the menu item. An
     * empty extra (nothing under the press) skips every action, and image actions pair the hit
     * source with the article URL.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        WebView.HitTestResult result = webView.getHitTestResult();
        String targetUrl = result.getExtra();
        if (!StringUtils2.isEmpty(targetUrl)) {
            int itemId = item.getItemId();
            ImageSource2 src = new ImageSource2(targetUrl, article.url);
            if (itemId == R.id.eco_action_view_image) {
                startActivity(new Intent(this, WebImageViewerActivity.class)
                        .putExtra("EXTRA_IMAGE_SRC", src));
            } else if (itemId == R.id.eco_action_download_image) {
                imageDownloader.download(src, new ImageDownloadTask(webView, this));
            } else if (itemId == R.id.eco_action_share_image) {
                imageDownloader.share(src, new ActionDispatcher(this));
            } else if (itemId == R.id.eco_action_copy_link_url) {
                LinkCopier.copyLink(this, webView, targetUrl);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing bundle or key leaves article null, and the check below turns that into an
        // exception.
        Bundle param = getIntent().getExtras();
        if (param != null) {
            if (param.containsKey("EXTRA_ARTICLE")) {
                article = param.getParcelable("EXTRA_ARTICLE");
            }
            if (param.containsKey("EXTRA_SITE")) {
                site = param.getParcelable("EXTRA_SITE");
            }
        }

        setContentView(R.layout.activity_article_view);
        webView = findViewById(R.id.web_view);
        loadingBar = findViewById(R.id.page_loading_bar);
        swipeLayout = findViewById(R.id.swipe_layout);

        // Everything below reads the article's url and title, so the screen cannot run without
        // one.
        if (article == null) {
            throw new IllegalArgumentException("No article extra!!!");
        }

        setSubtitle(article.title);
        // The title shows only the host part of the article URL; the subtitle holds the article
        // title.
        setToolbarTitle(Uri.parse(article.url).getHost());

        ViewUtils.setupSwipeRefresh(swipeLayout, this);

        registerForContextMenu(webView);

        // All options are set before attach() so they are in place when the client is attached.
        // Autoplay defaults to on when the preference has never been set.
        WebViewClientHelper webViewClientHelper = new WebViewClientHelper(this, webView);
        webViewClientHelper.progressBar = loadingBar;
        webViewClientHelper.progressView = swipeLayout;
        webViewClientHelper.zoomControl = settings.getWebFontScale();
        String autoplayKey = settings.context.getString(R.string.eco_pref_key_enable_autoplay);
        webViewClientHelper.autoplayEnabled = settings.preferences.getBoolean(autoplayKey, true);
        webViewClientHelper.adBlockRules = adBlockPolicy;
        webViewClientHelper.viewportFix = true;
        webViewClientHelper.preferredTheme = settings.getPreferredTheme();
        // Start and finish share one callback class and are told apart by mode 0 or 1; mode 2 is
        // used for the block-author confirmation.
        webViewClientHelper.commitCallback = new ArticleViewCallback(this, 0);
        webViewClientHelper.finishCallback = new ArticleViewCallback(this, 1);
        webViewClientHelper.attach();

        // Loading starts only after attach(), so the first page already goes through the
        // configured client.
        webView.loadUrl(article.url);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);

        // Only http/https targets get extra items. Images, including linked images, get the image
        // menu, plain links get the anchor menu, and other hit types get nothing.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (URLUtil.isNetworkUrl(result.getExtra())) {
            int resType = result.getType();
            if (resType == WebView.HitTestResult.IMAGE_TYPE || resType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                getMenuInflater().inflate(R.menu.eco_menu_webview_image, menu);
            } else if (resType == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                getMenuInflater().inflate(R.menu.eco_menu_webview_anchor, menu);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article_view, menu);

        // The Custom Tab item is shown only when Chrome is installed and enabled. A missing
        // package throws NameNotFoundException, which leaves the item as the menu resource sets
        // it.
        boolean chromeEnabled = false;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo("com.android.chrome", 0);
            chromeEnabled = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (chromeEnabled) {
            menu.findItem(R.id.action_customtab).setVisible(true);
        }

        // Without a content type, the block-author item is hidden.
        if (StringUtils2.isEmpty(article.authorKey)) {
            menu.findItem(R.id.action_block_author).setVisible(false);
        }

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView is cleaned and dropped before super.onDestroy(). Any later use of webView in
        // this activity would throw NullPointerException.
        WebViewCleaner.clean(webView);
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_go_backward) {
            webView.goBack();
            return true;
        } else if (itemId == R.id.action_go_forward) {
            webView.goForward();
            return true;
        } else if (itemId == R.id.action_refresh) {
            webView.reload();
            return true;
        } else if (itemId == R.id.action_customtab) {
            CustomTabLauncher.launch(this, webView.getUrl(), settings.getPreferredTheme());
            return true;
        } else if (itemId == R.id.action_block_author) {
            ConfirmDialog.create(this, "", getString(R.string.confirm_block_author, article.author), new ArticleViewCallback(this, 2))
                    .show();
            return true;
        } else if (itemId == R.id.action_block_article) {
            // The confirmation text is a string resource containing HTML markup.
            Spanned contentHTML = Html.fromHtml(getString(R.string.confirm_block_article),
                    Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(contentHTML);
            builder.setCancelable(true);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(R.string.report, new ReportListener(this));
            builder.show();
            return true;
        } else if (itemId == R.id.action_bookmark) {
            // A failed bookmark write is logged and shown as a toast on the application context.
            // The item counts as handled either way.
            try {
                bookmarkRepository.add(article);
                Messages.show(ArticleViewActivity.this, webView, getString(R.string.success_bookmark));
            } catch (IOException e) {
                Context context = getApplicationContext();
                String msg = context.getString(R.string.fail_bookmark);
                Log.e("APPLOG", msg, e);
                Toast.makeText(context, R.string.fail_bookmark, Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (itemId == R.id.action_share_page_url) {
            // Sets both the androidx and the support-library calling-package and calling-activity
            // extras. This lets either kind of receiver identify the caller.
            Intent intent = new Intent().setAction(Intent.ACTION_SEND);
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // Find the activity behind this context, if any
            Activity launchingActivity = null;
            for (Context context = this; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                if (context instanceof Activity) {
                    launchingActivity = (Activity) context;
                    break;
                }
            }
            if (launchingActivity != null) {
                ComponentName componentName = launchingActivity.getComponentName();
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
            }
            CharSequence shareMessageTitle = getText(R.string.eco_share_with);

            // The shared text is the page title and URL on two lines. Stream, clip data and the
            // read-grant flag are cleared so that only plain text is shared.
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, webView.getTitle() + "\n" + webView.getUrl());
            intent.setAction(Intent.ACTION_SEND);
            intent.removeExtra(Intent.EXTRA_STREAM);
            intent.setClipData(null);
            intent.setFlags(intent.getFlags() & (~Intent.FLAG_GRANT_READ_URI_PERMISSION));
            startActivity(Intent.createChooser(intent, shareMessageTitle));
            return true;
        } else if (itemId == R.id.action_copy_page_url) {
            LinkCopier.copyLink(this, webView, webView.getUrl());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause(), mirroring the resume order below.
        webView.onPause();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Back and forward items follow the WebView history each time the menu is prepared.
        menu.findItem(R.id.action_go_backward).setVisible(webView.canGoBack());
        menu.findItem(R.id.action_go_forward).setVisible(webView.canGoForward());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
