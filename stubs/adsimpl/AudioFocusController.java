// Stand-in: the audio focus manager of the player inside the Google ads SDK (not served), as
// DispatchRunnable drives it: the focus state, the last player command, and whether focus is held.
package adsimpl;

public class AudioFocusController {
    public int focusState;
    public int playerCommand;
    public boolean holdsFocus = true;

    public void setFocusState(int state) {
        focusState = state;
    }

    public void runPlayerCommand(int command) {
        playerCommand = command;
    }

    public void abandonFocus() {
        holdsFocus = false;
        focusState = 0;
    }
}
