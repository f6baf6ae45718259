package com.gmail.ecogeo.library.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;
import android.view.LayoutInflater;

import app.dispatch.ActionDispatcher;
import app.ui.NativeAdFailListener;

import com.gmail.ecogeo.coinlurker.R;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.i6_2;
import com.google.android.gms.internal.ads.u4_2;

import app.ads2.b_2;

import h1.a_2;
import h1.f_2;

import i5.kg;
import i5.lg;
import i5.sf;
import i5.so;
import i5.tg;
import i5.tj;
import i5.ug;
import i5.ze0;
import i5.zf;

import java.util.Objects;

import m4.n0_2;

public class NativeAdHelper {

    public static NativeAdTemplateView createNativeAdView(Context context, f_2 lifecycleOwner, int templateLayoutRes) {
        // Inflated with a null parent, so the view is not attached and the root's XML layout
        // params are dropped. The caller must add it to a container.
        NativeAdTemplateView adView = (NativeAdTemplateView) LayoutInflater.from(context).inflate(templateLayoutRes, null);
        String adUnitId = getAdUnitId(context);

        g_2.i(context, "context cannot be null");
        ze0 clientFactory = lg.f.b;

        b9_2 adapterCreator = new b9_2();

        Objects.requireNonNull(clientFactory);
        u4_2 builder = (u4_2) new kg(clientFactory, context, adUnitId, adapterCreator).d(context, false);

        ActionDispatcher adListener = new ActionDispatcher(adView);
        // Each builder step catches RemoteException on its own and only logs it, so one failed
        // setting does not stop the others or the load.
        try {
            builder.C0(new so(adListener));
        } catch (RemoteException e) {
            n0_2.j("Failed to add google native ad listener", e);
        }

        NativeAdFailListener adFailedListener = new NativeAdFailListener(adView);
        try {
            builder.Y2(new sf(adFailedListener));
        } catch (RemoteException e) {
            n0_2.j("Failed to set AdListener.", e);
        }

        try {
            builder.z3(new tj(4, false, -1, false,
                    1, null, false, 0));
        } catch (RemoteException e) {
            n0_2.j("Failed to specify native ad options", e);
        }

        b_2 loader;

        // If building fails, a loader is still made on a separate fallback instance, so the load
        // call below always has a loader.
        try {
            loader = new b_2(context, builder.b(), zf.a);

        } catch (RemoteException e) {
            n0_2.g("Failed to build AdLoader.", e);

            i6_2 fallbackStub = new i6_2();

            loader = new b_2(context, new h6_2(fallbackStub), zf.a);
        }

        tg requestBuilder = new tg();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ug adRequest = new ug(requestBuilder);

        try {
            loader.c.f3(loader.a.a(loader.b, adRequest));
        } catch (RemoteException e) {
            n0_2.g("Failed to load ad.", e);
        }

        // The ad is destroyed only through the lifecycle callback. With a null owner, the caller
        // has to call destroyNativeAd itself.
        if (lifecycleOwner != null) {
            lifecycleOwner.a().a(new a_2() {
                @Override
                public void b(f_2 owner) {
                    adView.destroyNativeAd();
                }
            });
        }

        return adView;
    }

    /**
     * Checks the debuggable flag of the installed app at runtime. Debuggable builds get the fixed
     * ID and all others get the string resource.
     */
    public static String getAdUnitId(Context context) {
        boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return isDebug
                ? "ca-app-pub-3940256099942544/2247696110" // 테스트 광고 단위 ID
                : context.getString(R.string.eco_admob_native_unit_id);
    }
}
