/*
 * Pairs one video controller with one set of lifecycle callbacks under a shared lock, passing the
 * wrapped callbacks to the controller as soon as both exist, whichever setter runs first. A
 * RemoteException from the controller is logged and not rethrown.
 */
package app.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import adsinternal.IVideoController;
import adsinternal.VideoLifecycleCallbacksWrapper;

import logging.AdLogger;

public final class VideoLifecycleManager {
    public final Object lock = new Object();
    public IVideoController videoController;
    public VideoLifecycleCallbacks lifecycleCallbacks;

    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks callbacks) {
        synchronized(this.lock) {
            this.lifecycleCallbacks = callbacks;
            if (this.videoController != null) {
                try {
                    this.videoController.setVideoLifecycleCallbacks(new VideoLifecycleCallbacksWrapper(callbacks));
                } catch (RemoteException e) {
                    AdLogger.error("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }

        }
    }

    public final void setVideoController(IVideoController vc) {
        synchronized(this.lock) {
            this.videoController = vc;
            if (this.lifecycleCallbacks != null) {
                // Java monitors are reentrant, so this nested call on the same lock does not
                // block; it replays callbacks that were registered before the controller arrived.
                // A null controller is simply stored, and nothing is forwarded.
                this.setVideoLifecycleCallbacks(this.lifecycleCallbacks);
            }

        }
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoEnd() {
        }

        public void onVideoPlaybackCompleted() {
        }
    }
}
