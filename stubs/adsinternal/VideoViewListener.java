// Stand-in: the Google ads SDK's ad video listener (not served) that DispatchRunnable casts to; it
// keeps the window visibility it is told.
package adsinternal;

import adsimpl.VideoListener;

public class VideoViewListener implements VideoListener {
    public int windowVisibility;

    public void onWindowVisibilityChanged(int visibility) {
        windowVisibility = visibility;
    }
}
