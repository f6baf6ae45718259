/*
 * Performs one-time startup for the app's process. It enables AppCompat vector support, installs a
 * global RxJava error handler, loads time-zone data and applies the saved theme. It then fills the
 * application's shared site and link lists and makes both unmodifiable. Most site blocks build a
 * Site with its board class and a page script made from ElementHider output plus optional extra
 * JavaScript, then register it with addSite. On Android P and later it ends by giving WebView a
 * separate data directory in any process other than the main one.
 */
package app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.gmail.ecogeo.coinlurker.MyApplication;
import com.gmail.ecogeo.coinlurker.R;
import com.jakewharton.threetenabp.AndroidThreeTen;

import app.boards.ClienCoinBoard;
import app.boards.DcInsideCoinBoard;
import app.boards.DogdripCoinBoard;
import app.boards.EtolandCoinBoard;
import app.boards.FmkoreaCoinBoard;
import app.boards.MlbparkBullpenSearch;
import app.boards.PpomppuBoard;
import app.boards.RuliwebBoard;
import app.core.UndeliveredErrorLogger;
import app.sites.Site;
import app.sites.SiteList;
import app.sites.WebLink;
import app.sites.WebLinkList;
import app.ui.ElementHider;
import app.ui.ViewUtils;

import boards.CoinpanBoard;
import boards.DdengleBoard;
import boards.MoneynetBoard;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.regex.Pattern;

/**
 * 어플리케이션 객체가 시작될 때 각종 초기화를 수행하기 위해 만든 기반 클래스
 */
public abstract class BaseApplication extends Application {

  /**
   * 여기에 프로그램 구동에 필요한 초기화 로직을 덧붙인다
   */
  @Override
  public void onCreate() {
    super.onCreate();

    int nightMode = AppCompatDelegate.getDefaultNightMode();

    // Lets vector drawables be loaded from resources through AppCompat on older platform versions.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    // RxJava's default is to rethrow errors that no subscriber can receive, which can crash the
    // process; routing them to the logger avoids that.
    RxJavaPlugins.setErrorHandler(new UndeliveredErrorLogger());

    // 타임존을 제어하기 위해 데이터베이스를 불러온다
    // This runs at most once per process; the zone data is read from the asset when first needed.
    AndroidThreeTen.init(this, "org/threeten/bp/TZDB.dat");

    // This cast requires the running Application to be a MyApplication; any other subclass throws
    // ClassCastException here.
    MyApplication app = ((MyApplication) this);

    // 테마 적용
    ViewUtils.applyNightMode(app.preferences.getPreferredTheme());

    // Sites are kept in siteList and links in linkList.
    SiteList sites = app.siteList;
    WebLinkList links = app.linkList;

    {
      String note = "가상화폐당";

      Site site = new Site(10, "클리앙", "클리앙", note, R.drawable.clien, boards.ClienBoard.class);

      // 정적 필드를 읽어 게시판 클래스를 미리 초기화한다
      int startPage = ClienCoinBoard.START_PAGE;

      // The page script holds hider JavaScript built from CSS selectors, so the ad elements
      // matching them are hidden when the site's page is shown.
      site.pageScript = ElementHider.selectAll(".list_bottom_ad").hide();

      sites.addSite(site);
    }

    {
      String note = "투자게시판 > 코인";

      Site site = new Site(20, "뽐뿌", "뽐뿌", note, R.drawable.ppomppu, boards.PpomppuCoinBoard.class);

      // Reading this static field loads and initializes PpomppuBoard here at startup, like the
      // START_PAGE reads in the other blocks.
      Pattern numberPattern = PpomppuBoard.NUMBER_PATTERN;

      // The page script is the hider output followed by a jQuery call that fires touchend on
      // every comment toggler.
      site.pageScript = ElementHider.selectAll("[id^=div-gpt-ad], [id^=if_ad]").hide()
          + "$('span.comment_toggler').trigger('touchend');";

      sites.addSite(site);
    }

    {
      String note = "주식,가상화폐";

      Site site = new Site(30, "루리웹", "루리웹", note, R.drawable.ruliweb, boards.RuliwebCoinBoard.class);

      int startIndex = RuliwebBoard.START_INDEX;

      // The hider output is followed by a call to the page's own app.close_floating function, so
      // both run as one script.
      site.pageScript =
          ElementHider.selectAll("#fixed_ad, #push_bar, .ad_wrapper, .ad_header_wrapper, .ad" +
              ", .nbp_container, [id^=addmo_]").hide() +
              "app.close_floating();";

      sites.addSite(site);
    }

    {
      String note = "코인판";

      Site site = new Site(40, "개드립", "개드립", note, R.drawable.dog_drip, boards.DogdripBoard.class);

      int startPage = DogdripCoinBoard.START_PAGE;

      site.pageScript = ElementHider.selectAll("div.ddnad-board").hide();

      sites.addSite(site);
    }

    {
      String note = "비트코인 게시판";

      Site site = new Site(50, "펨코", "에펨코리아", note, R.drawable.fm_korea, boards.FmkoreaBoard.class);

      int startPage = FmkoreaCoinBoard.START_PAGE;

      String adHider = ElementHider.selectAll(".adpost").hide();
      // A single-element selector is used here because its script string is extended on the next
      // line.
      ElementHider voteHider = ElementHider.select(".fm_vote");
      // Appending .nextElementSibling moves the target from the .fm_vote element to the element
      // right after it, so that sibling is what gets hidden.
      voteHider.script = voteHider.script + ".nextElementSibling";
      site.pageScript = adHider + voteHider.hide();

      sites.addSite(site);
    }

    {
      String note = "비트코인 갤러리";

      Site site = new Site(60, "디씨", "디씨인사이드", note, R.drawable.dc_inside, boards.DcInsideBoard.class);

      int startPage = DcInsideCoinBoard.START_PAGE;

      site.pageScript = ElementHider.selectAll("a.dv-group").hide();

      sites.addSite(site);
    }

    {
      String note = "재테크 > 가상화폐";

      Site site = new Site(70, "이토", "이토랜드", note, R.drawable.etoland, boards.EtolandBoard.class);

      int startPage = EtolandCoinBoard.START_PAGE;

      site.pageScript = ElementHider.selectAll("#main_bn, #text_banner_td .bn_wrap").hide();

      sites.addSite(site);
    }

    {
      String note = "불펜 코인";

      Site site = new Site(80, "엠팍", "MLB파크", note, R.drawable.mlb_park, boards.MlbparkBoard.class);

      int startPage = MlbparkBullpenSearch.START_PAGE;

      site.pageScript = ElementHider.selectAll("#banner, .naver").hide();

      sites.addSite(site);
    }

    {
      String note = "가상화폐 게시판";

      Site site = new Site(90, "SLR", "SLR클럽", note, R.drawable.slr_club, boards.SlrClubCoinBoard.class);

      sites.addSite(site);
    }

    {
      String note = "자유게시판";

      Site site = new Site(210, "코인판", "코인판", note, R.drawable.coinpan, boards.CoinpanBoard.class);

      int startPage = CoinpanBoard.START_PAGE;

      site.pageScript = ElementHider.select("ins.adsbygoogle").hide();

      sites.addSite(site);
    }

    {
      String note = "전체게시판";

      Site site = new Site(220, "코박", "코박", note, R.drawable.cobak, boards.CobakBoard.class);

      sites.addSite(site);
    }

    {
      String note = "전체글모음";

      Site site = new Site(230, "땡글", "땡글닷컴", note, R.drawable.ddengle, boards.DdengleBoard.class);

      int startPage = DdengleBoard.START_PAGE;

      // Three hider outputs are simply concatenated into one script that runs each in order.
      site.pageScript = ElementHider.select("div.mobile_ad").hide() +
          ElementHider.selectAll("div.googlead").hide() + ElementHider.select("div#main_carousel").hide();

      sites.addSite(site);
    }

    {
      String note = "자유게시판";

      Site site = new Site(240, "머니넷", "머니넷", note, R.drawable.moneynet, boards.MoneynetBoard.class);

      int startPage = MoneynetBoard.START_PAGE;

      site.pageScript = ElementHider.select("ins.adsbygoogle").hide();

      sites.addSite(site);
    }

    {
      String note = "비트맨";

      Site site = new Site(310, "비트맨", "네이버카페", note, R.drawable.naver_cafe, boards.NexontvBoard.class);

      sites.addSite(site);
    }

    {
      String note = "비트카";

      Site site = new Site(320, "비트카", "네이버카페", note, R.drawable.naver_cafe, boards.FlectureBoard.class);

      sites.addSite(site);
    }

    // After this line sites.sites is an unmodifiable view, so any later attempt to add to that
    // list throws UnsupportedOperationException; every site must be registered above.
    sites.sites = Collections.unmodifiableList(sites.sites);

    {
      WebLink link;
      String script;

      link = new WebLink(10, "TradingView", R.drawable.ic_web_site, "https://kr.tradingview.com/");
      links.items.add(link);

      link = new WebLink(20, "업비트", R.drawable.ic_web_site, "https://upbit.com/coin_list");
      links.items.add(link);

      link = new WebLink(30, "빗썸", R.drawable.ic_web_site, "https://m.bithumb.com");
      links.items.add(link);

      link = new WebLink(40, "인베스팅닷컴", R.drawable.ic_web_site, "https://m.kr.investing.com/crypto/");
      // The investing link is the only link that gets a page script; the other links keep whatever
      // default WebLink gives them.
      script = ElementHider.selectAll("[data-google-query-id]").hide() +
          ElementHider.select("div.adDrawer").hide();
      link.pageScript = script;
      links.items.add(link);

      // This freezes the link list in the same way, so every link must be added above it.
      links.items = Collections.unmodifiableList(links.items);
    }

    // WebView.setDataDirectorySuffix exists only from API 28. From that version on, two processes
    // cannot share one WebView data directory.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

      String processName = null;

      ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

      for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {

        // The current process is found by matching its pid against the running app processes; if
        // none matches, processName stays null.
        if (info.pid == android.os.Process.myPid()) {
          processName = info.processName;
          break;
        }
      }

      String packageName = getPackageName();

      // The main process is named after the package and keeps the default directory. For example,
      // a process named "pkg:remote" gets the suffix "pkg:remote". A null processName makes equals
      // false and falls back to the package name as the suffix.
      if (!packageName.equals(processName)) {
        String suffix = TextUtils.isEmpty(processName) ? packageName : processName;
        WebView.setDataDirectorySuffix(suffix);
      }
    }
  }
}
