/*
 * Holds a fixed, read-only list of URL fragments for ad content. Each instance builds the list in
 * its constructor and exposes it through a public field. The entries cover path pieces, host
 * names, and a few single-site script paths.
 */
package app.browser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 애드블록(광고 차단) 룰 셋
 */
public class AdBlockRules {

    /**
     * The field can be reassigned, but the list it starts with cannot be changed: add or remove
     * calls on it throw UnsupportedOperationException.
     */
    public List<String> adPatterns; // matched ad URL patterns

    public AdBlockRules() {
        // Entries keep insertion order, and nothing removes duplicates, so a pattern added twice
        // leaves two entries.
        List<String> patterns = new ArrayList<>();
        patterns.add(".co.kr/ad/");
        patterns.add("/ad.min.");
        patterns.add("adcr.naver.");
        patterns.add("adbnMobileBanner");
        patterns.add("/adservice.");
        patterns.add("/ads.js");
        patterns.add("/adpost/");
        patterns.add("/adx-exchange.");
        patterns.add("/api/hongbo/");
        patterns.add("/api/naverAd");
        patterns.add("/api/naverApi");
        patterns.add("/criteo.");
        patterns.add("/cyad1.");
        patterns.add("/NetInsight/");
        patterns.add("/pagead2.");
        patterns.add("/securepubads.");
        patterns.add("ad.about.co.kr");
        patterns.add("ad.ilikesponsorad");
        patterns.add("adpies.com");
        patterns.add("adotsolution.com");
        patterns.add("adnmore.co.kr");
        patterns.add("adpnut.com");
        patterns.add("adtg.widerplanet.com");
        patterns.add("allianceAd/");
        patterns.add("api.dable.io");
        patterns.add("apihub.daum.net");
        patterns.add("bidder.criteo.com");
        patterns.add("cad.donga.com");
        patterns.add("cas.criteo.com");
        patterns.add("clickmon.co.kr");
        patterns.add("compass.adop.cc");
        patterns.add("contentsfeed.com");
        patterns.add("/display.ad.");
        patterns.add("dreamsearch.or.kr");
        patterns.add("gfp.veta.naver.com/adcall");
        patterns.add("innity.net");
        patterns.add("interworksmedia.co.kr");
        patterns.add("mtag.mman.kr");
        patterns.add("mv.veta.naver.com");
        patterns.add("networkad.nate.com");
        patterns.add("nil.naver.com");
        patterns.add("realclick.co.kr");
        patterns.add("search.naver.");
        patterns.add("wcs.naver.");
        patterns.add("adn.inven.co.kr");
        // These last entries target one script path or one query prefix on a single site rather
        // than a whole host.
        patterns.add("fmkorea.com/_loader/loader.php");
        patterns.add("image.ruliweb.com/view/view.js?zoneid=");
        patterns.add("m.pann.nate.com/da/");

        // After wrapping, new patterns can only be added above, inside the constructor; callers
        // cannot extend this list.
        adPatterns = Collections.unmodifiableList(patterns);
    }
}
