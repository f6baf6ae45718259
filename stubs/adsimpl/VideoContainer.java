// Stand-in: a Google ads SDK container of an ad video (not served); DispatchRunnable forwards its
// window visibility to the listener.
package adsimpl;

public class VideoContainer {
    public VideoListener listener;
}
