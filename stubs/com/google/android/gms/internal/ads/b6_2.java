// Stand-in: the ads SDK's internal video-controller binder interface (obfuscated b6_2); the SDK
// hands one in for a video ad, which the stand-in never fills.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adsinternal.VideoLifecycleCallbacksWrapper;

public interface b6_2 {
    /** Sets the video lifecycle callbacks. */
    void t3(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException;
}
