/*
 * Holds one NativeAd set by its caller. destroyNativeAd destroys the ad and clears the field, so a
 * second call does nothing. setNativeAd only stores the ad.
 */
package com.gmail.ecogeo.library.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * 네이티브 광고 템플릿의 루트 뷰. 받은 광고를 들고 있다가 화면이 끝나면 해제한다.
 */
public class NativeAdTemplateView extends FrameLayout {

    public NativeAd nativeAd;

    public NativeAdTemplateView(Context context) {
        super(context);
    }

    public NativeAdTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
