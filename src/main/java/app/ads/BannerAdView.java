package app.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.BaseAdView;

/**
 * 배너 뷰
 */
public final class BannerAdView extends BaseAdView {

    /**
     * 배너 뷰 생성
     * @param context {@link Context}
     */
    public BannerAdView(@RecentlyNonNull Context context) {
        super(context, 0);
        // This check runs only after the superclass constructor has already received the context.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null");
    }
}
