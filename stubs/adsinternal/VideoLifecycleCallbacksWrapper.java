// Stand-in: the ads SDK's binder wrapper that hands video lifecycle callbacks to a video
// controller (IVideoController).
package adsinternal;

import app.ads.VideoLifecycleManager;

public final class VideoLifecycleCallbacksWrapper {
    public final VideoLifecycleManager.VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksWrapper(VideoLifecycleManager.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
