// Stand-in: the ads SDK's internal video-controller binder interface; the SDK hands one in for a
// video ad, which the stand-in never fills.
package adsinternal;

import android.os.RemoteException;

public interface IVideoController {
    /** Sets the video lifecycle callbacks. */
    void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException;
}
