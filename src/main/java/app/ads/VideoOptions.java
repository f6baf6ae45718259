/*
 * Immutable copy of the three video flags (start muted, custom controls, click to expand), read
 * once from a parcel object when the object is built.
 */
package app.ads;

import adsinternal.VideoOptionsParcel;

public final class VideoOptions {
    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoOptions(VideoOptionsParcel videoOptionsParcel) {
        this.startMuted = videoOptionsParcel.startMuted;
        this.customControlsRequested = videoOptionsParcel.customControlsRequested;
        this.clickToExpandRequested = videoOptionsParcel.clickToExpandRequested;
    }
}
