/*
 * Builds a native ad view from a template layout and starts loading an ad into it.
 * createNativeAdView inflates the template, gets the unit id from getAdUnitId, and registers a
 * dispatcher for the loaded ad plus a failure listener, both bound to the same view. It then fires
 * the request and returns the view at once, before any ad arrives. When a lifecycle owner is
 * given, the view's native ad is destroyed along with that owner.
 */
package com.gmail.ecogeo.library.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.ActionDispatcher;
import app.ui.NativeAdFailListener;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdHelper {

    public static NativeAdTemplateView createNativeAdView(Context context, LifecycleOwner lifecycleOwner, int templateLayoutRes) {
        // Inflated with no parent, so the caller must attach the returned view itself.
        NativeAdTemplateView adView = (NativeAdTemplateView) LayoutInflater.from(context).inflate(templateLayoutRes, null);
        String adUnitId = getAdUnitId(context);

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        ActionDispatcher adListener = new ActionDispatcher(adView);
        builder.forNativeAd(adListener);

        NativeAdFailListener adFailedListener = new NativeAdFailListener(adView);
        builder.withAdListener(adFailedListener);

        // Native ad options are left at their defaults.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader loader = builder.build();

        // The request builder registers the emulator's test device id.
        loader.loadAd(new AdRequest.Builder().build());

        // With a null owner no cleanup is registered, and destroying the ad is left to the caller.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    adView.destroyNativeAd();
                }
            });
        }

        return adView;
    }

    public static String getAdUnitId(Context context) {
        // Debuggable builds use the public test unit id, and all other builds read the production
        // id from string resources.
        boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return isDebug
                ? "ca-app-pub-3940256099942544/2247696110" // 테스트 광고 단위 ID
                : context.getString(R.string.eco_admob_native_unit_id);
    }
}
