// Stand-in: the ads SDK's internal ad-size record: width and height in dp, and
// whether the size is fluid.
package adsinternal;

public final class AdSizeInfo {
    public final int width;
    public final int height;
    public final boolean fluid;

    public AdSizeInfo(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }
}
