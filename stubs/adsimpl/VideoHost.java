// Stand-in: a Google ads SDK view that hosts an ad video (not served); DispatchRunnable forwards
// its window visibility to the listener.
package adsimpl;

public class VideoHost {
    public VideoListener listener;
}
