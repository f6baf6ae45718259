/*
 * Tests the screen that opens a fixed web link chosen in the drawer. openLink sets a cookie on the
 * catalog entry before tapping it, so the launched screen is expected to set that cookie, load the
 * URL and run the link's page script once the page finishes. Long-press handling is checked
 * through the same Screens helpers as the post screen and the shared clipboard reader.
 */
package com.gmail.ecogeo.library.lurker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.sites.WebLink;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import start.Start;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class LinkViewActivityTest {

    /**
     * Starts the app and chooses the link in the drawer: the link screen it opens. The link is given
     * a cookie first (the app's links have none).
     */
    static LinkViewActivity openLink(String name, String cookie) throws Exception {
        MainActivity_ main = StartTest.acceptTermsAndStart();
        // The catalog's entries are edited in place before the tap, so the intent built from the
        // matching entry carries the cookie.
        for (WebLink link : main.linkCatalog.items) {
            if (link.name.equals(name)) {
                link.cookie = cookie;
            }
        }
        ((View) Screens.find(main.navigationView, name).getParent()).performClick();
        return (LinkViewActivity) Start.launch(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void linkFromTheDrawerSetsItsCookieLoadsItAndRunsItsScript() throws Exception {
        LinkViewActivity link = openLink("인베스팅닷컴", "session=42");
        ShadowWebView web = shadowOf(link.webView);
        assertEquals("https://m.kr.investing.com/crypto/", web.getLastLoadedUrl());
        // The cookie is set for the link's URL through the shared CookieManager before the page is
        // loaded.
        assertEquals("session=42", CookieManager.getInstance().getCookie("https://m.kr.investing.com/crypto/"));
        assertEquals("m.kr.investing.com", link.getSupportActionBar().getTitle());
        assertEquals("인베스팅닷컴", link.getSupportActionBar().getSubtitle());

        web.getWebViewClient().onPageFinished(link.webView, web.getLastLoadedUrl());
        // Here only the last evaluated script is checked, the one the shadow records, and it must
        // be the link's own page script.
        assertEquals(link.link.pageScript, web.getLastEvaluatedJavascript());
        assertEquals(true, link.link.pageScript.contains("div.adDrawer"));
    }

    @Test
    public void longPressOnALinkOffersCopy() throws Exception {
        // A null cookie is passed, so this link is opened without one.
        LinkViewActivity link = openLink("빗썸", null);
        AlertDialog menu = Screens.longPress(link.webView, WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://m.bithumb.com/react/trade");
        assertEquals(Arrays.asList("링크 복사"), Screens.items(menu));
        Screens.choose(menu, "링크 복사");
        assertEquals("https://m.bithumb.com/react/trade", ArticleViewActivityTest.clipboard());
    }
}
