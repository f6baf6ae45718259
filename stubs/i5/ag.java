// Stand-in: the ads SDK's internal ad-size parcel (obfuscated i5.ag), made from the sizes a
// request allows; the first size sets it: w = fluid, s = width, p = height (dp).
package i5;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class ag {
    public final boolean w;
    public final int s;
    public final int p;

    public ag(Context context, AdSize[] sizes) {
        AdSize size = sizes[0];
        this.w = size == AdSize.FLUID;
        this.s = size.getWidth();
        this.p = size.getHeight();
    }
}
