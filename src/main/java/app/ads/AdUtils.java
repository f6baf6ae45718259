/*
 * Static helpers for the ad code: finding a toolbar title view, fetching ad info with a bounded
 * wait, logging load failures and test-device hints, and sending JavaScript to an AdWebView. The
 * methods share no state with one another, and the two script builders differ only in how they
 * wrap the call.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;

import adsinternal.AdInfo;

import internal.AdInfoTask;
import internal.AdState;
import internal.AdWebView;
import internal.DeviceInfo;

import java.util.concurrent.TimeUnit;

import adsruntime.AdsRuntime;

import logging.AdLogger;

import org.json.JSONObject;

public class AdUtils {

  public static AdState instance;

  /**
   * Checks only the toolbar's direct children, in index order, and returns the first TextView
   * whose text matches by content under TextUtils.equals; returns null if none matches.
   */
  public static TextView findTextViewByText(Toolbar toolbar, CharSequence text) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View view = toolbar.getChildAt(i);
      if (view instanceof TextView) {
        TextView textView = (TextView) view;
        if (TextUtils.equals(textView.getText(), text)) {
          return textView;
        }
      }
    }

    return null;
  }

  /**
   * Blocks the calling thread for up to five seconds while the task fills its results queue, and
   * substitutes AdInfoTask.defaultInfo() when nothing arrives in time.
   */
  public static AdInfo getAdInfoBlocking(Context context, String
      packageName, String apiAction) {
    AdInfoTask task = new AdInfoTask(context, packageName, apiAction);
    AdInfo adInfo = null;
    try {
      // Waits at most 5 seconds; a timeout or an interrupt leaves adInfo null.
      adInfo = task.results.poll(5000, TimeUnit.MILLISECONDS);
    } catch (InterruptedException ignored) {
      // Restores the interrupt flag that the catch swallowed, so code further up can still see the
      // interruption.
      Thread.currentThread().interrupt();
    }

    if (adInfo == null) {
      adInfo = AdInfoTask.defaultInfo();
    }

    return adInfo;
  }

  public static void logAdLoadFailure(int errorCode, Throwable failure, String
      adUnitId) {
    AdLogger.info("Ad failed to load : "
        .concat(Integer.toString(errorCode)));

    AdLogger.error(adUnitId, failure);

    // A no-fill result is only logged; every other code also goes to the runtime's error reporter.
    if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
      return;
    }
    AdsRuntime.instance.errorReporter.report(failure, adUnitId);
  }

  public static void logTestDeviceNotice(Context context, boolean isTestDeviceRequest) {
    if (isTestDeviceRequest) {
      AdLogger.info("This request is sent from a test device.");
    } else {
      String deviceId = DeviceInfo.getDeviceId(context);

      AdLogger.info("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"" + deviceId
          + "\")) to get test ads on this device.");
    }
  }

  /**
   * Builds signal(data); so signal cb with data {} gives cb({});. The three extra characters are
   * the opening parenthesis and the closing ");", and a null data is written as null.
   */
  public static void runJavascript(AdWebView webView, String signal, String data) {
    int capacity = String.valueOf(data).length() + 3;
    webView.loadScript(new StringBuilder(capacity + signal.length()).append(signal).append("(")
        .append(data).append(");").toString());
  }

  /**
   * The || fallback turns the call into a no-op when the page defines no AFMA_ReceiveMessage;
   * event load with data {"a":1} yields ('load',{"a":1}).
   */
  public static void dispatchAfmaEvent(AdWebView adWebView, String event, JSONObject data) {
    String stringData = data.toString();
    String jsCode =
        "(window.AFMA_ReceiveMessage || function() {})('" + event + "'," + stringData + ");";
    AdLogger.debug("Dispatching AFMA event: ".concat(jsCode));
    adWebView.loadScript(jsCode);
  }
}
