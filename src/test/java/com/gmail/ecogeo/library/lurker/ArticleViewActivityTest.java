package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.image.ImageSource2;

import com.gmail.ecogeo.coinlurker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import start.Start;
import testing.Screens;
import testing.Sites;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class ArticleViewActivityTest {
    static ArticleListFragment list;

    /**
     * Starts the app on Clien's list (a post by kim, then a page's worth by lee) and taps the first
     * post: the post screen it opens.
     */
    public static ArticleViewActivity openPost() throws Exception {
        StringBuilder page = new StringBuilder(Sites.clienRow("77", "첫 글", "kim"));
        for (int i = 78; i < 90; i++) {
            page.append(Sites.clienRow(String.valueOf(i), "글 " + i, "lee"));
        }
        Sites.page("m.clien.net", "service/board/cm_vcoin", page.toString());
        MainActivity_ main = StartTest.acceptTermsAndStart();
        list = main.getCurrentFragment();
        Wait.until(() -> list.binding.articleList.getChildCount() > 0);
        list.binding.articleList.getChildAt(0).performClick();
        return (ArticleViewActivity) Start.launch(shadowOf(main).getNextStartedActivity());
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void postFromTheListShowsItsPageAndRunsTheSiteScript() throws Exception {
        ArticleViewActivity post = openPost();
        ShadowWebView web = shadowOf(post.webView);
        assertEquals("https://m.clien.net/service/board/cm_vcoin/77", web.getLastLoadedUrl());
        assertEquals("m.clien.net", post.getSupportActionBar().getTitle());
        assertEquals("첫 글", post.getSupportActionBar().getSubtitle());

        assertNull(web.getLastEvaluatedJavascript());
        assertTrue(post.webView.getSettings().getJavaScriptEnabled());
        List<String> scripts = new ArrayList<>();
        WebView page = new WebView(post) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                scripts.add(script);
            }
        };
        post.swipeLayout.setRefreshing(true);
        web.getWebViewClient().onPageFinished(page, web.getLastLoadedUrl());
        assertFalse(post.swipeLayout.isRefreshing());
        assertTrue(post.swipeLayout.isShown());
        assertEquals(post.site.pageScript, scripts.get(0));
        assertTrue(post.site.pageScript.contains(".list_bottom_ad"));
        // the viewport script makes the page zoomable
        assertTrue(scripts.get(1).contains("user-scalable=yes"));
    }

    @Test
    public void bookmarkStoresThePostAndSaysSo() throws Exception {
        ArticleViewActivity post = openPost();
        shadowOf(post).clickMenuItem(R.id.action_bookmark);
        assertEquals("첫 글", post.bookmarkRepository.readList().get(0).title);
        Wait.until(() -> Screens.texts(post.getWindow().getDecorView()).contains("북마크에 추가했습니다."));
    }

    @Test
    public void blockAuthorAsksThenStoresTheAuthorWhosePostsLeaveTheList() throws Exception {
        ArticleViewActivity post = openPost();
        shadowOf(post).clickMenuItem(R.id.action_block_author);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("kim 님의 글을 모두 차단할까요?", shadowOf(ask).getMessage().toString());
        assertTrue(post.blockedAuthorStore.load().isEmpty());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("kim", post.blockedAuthorStore.load().get(0).author);

        list.onRefresh();
        Wait.until(() -> !Screens.texts(list.binding.articleList).contains("kim"));
        assertTrue(Screens.texts(list.binding.articleList).contains("lee"));
    }

    @Test
    public void blockPostAsksThenStoresIt() throws Exception {
        ArticleViewActivity post = openPost();
        shadowOf(post).clickMenuItem(R.id.action_block_article);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(post.blockedArticleStore.load().isEmpty());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77", post.blockedArticleStore.load().get(0).blockKey);
    }

    @Test
    public void copyPutsTheUrlOnTheClipboard() throws Exception {
        ArticleViewActivity post = openPost();
        shadowOf(post).clickMenuItem(R.id.action_copy_page_url);
        assertEquals("https://m.clien.net/service/board/cm_vcoin/77", clipboard());
    }

    @Test
    public void shareSendsTheUrl() throws Exception {
        ArticleViewActivity post = openPost();
        shadowOf(post).clickMenuItem(R.id.action_share_page_url);
        Intent send = shadowOf(post).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://m.clien.net/service/board/cm_vcoin/77"));
    }

    @Test
    public void requestsMatchingAnAdRuleGetAnEmptyResponse() throws Exception {
        ArticleViewActivity post = openPost();
        WebView web = post.webView;
        WebResourceResponse blocked = shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, request("https://api.dable.io/widgets/x"));
        assertEquals("text/plain", blocked.getMimeType());
        assertEquals(-1, blocked.getData().read());
        assertNull(shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, request("https://m.clien.net/img/a.png")));
    }

    @Test
    public void longPressOnAnImageOffersViewDownloadShareAndViewOpensIt() throws Exception {
        ArticleViewActivity post = openPost();
        AlertDialog menu = Screens.longPress(post.webView, WebView.HitTestResult.IMAGE_TYPE, "https://m.clien.net/img/a.png");
        assertEquals(Arrays.asList("이미지 보기", "이미지 저장", "이미지 공유"), Screens.items(menu));
        Screens.choose(menu, "이미지 보기");

        Intent view = shadowOf(post).getNextStartedActivity();
        ImageSource2 image = view.getParcelableExtra("EXTRA_IMAGE_SRC");
        assertEquals("https://m.clien.net/img/a.png", image.url);
        assertEquals("https://m.clien.net/service/board/cm_vcoin/77", image.cookie);
        WebImageViewerActivity viewer = (WebImageViewerActivity) Start.launch(view);
        assertEquals("https://m.clien.net/service/board/cm_vcoin/77",
                shadowOf(viewer.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data.contains("<img src=\"https://m.clien.net/img/a.png\""));
    }

    @Test
    public void longPressOnALinkOffersCopy() throws Exception {
        ArticleViewActivity post = openPost();
        AlertDialog menu = Screens.longPress(post.webView, WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://m.clien.net/service/board/cm_vcoin/78");
        assertEquals(Arrays.asList("링크 복사"), Screens.items(menu));
        Screens.choose(menu, "링크 복사");
        assertEquals("https://m.clien.net/service/board/cm_vcoin/78", clipboard());
    }

    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }
}
