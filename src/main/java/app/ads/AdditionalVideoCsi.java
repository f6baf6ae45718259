/*
 * Declares one named feature at version 1 and exposes it as a one-element feature array.
 */
package app.ads;

import com.google.android.gms.common.Feature;

public final class AdditionalVideoCsi {
    public static final Feature csiKey = new Feature("additional_video_csi", 1L);
    public static final Feature[] csiKeys;

    static {
        csiKeys = new Feature[]{csiKey};
    }
}
