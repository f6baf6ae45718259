// Stand-in: the ads SDK's internal ad-size record (obfuscated lg): width and height in dp, and
// whether the size is fluid.
package com.google.android.gms.internal.ads;

public final class lg {
    public final int a;
    public final int b;
    public final boolean c;

    public lg(int width, int height, boolean fluid) {
        this.a = width;
        this.b = height;
        this.c = fluid;
    }
}
