// Stand-in: the audio focus listener of the player inside the Google ads SDK (not served): it
// hands focus changes to its controller through DispatchRunnable.
package adsimpl;

public class AudioFocusListener {
    public final AudioFocusController controller;

    public AudioFocusListener(AudioFocusController controller) {
        this.controller = controller;
    }
}
