// Stand-in: the ads SDK's internal ad-size parcel, made from the sizes a request allows; the
// first size sets it: whether it is fluid, its width and height (dp).
package adsinternal;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeParcel {
    public final boolean fluid;
    public final int width;
    public final int height;

    public AdSizeParcel(Context context, AdSize[] sizes) {
        AdSize size = sizes[0];
        this.fluid = size == AdSize.FLUID;
        this.width = size.getWidth();
        this.height = size.getHeight();
    }
}
