/*
 * Checked Firebase exception for installation failures; neither constructor keeps status, and the
 * int-only one sets no message.
 */
package app.installation;

import com.google.firebase.FirebaseException;

/**
 * Error raised by installation operations.
 */
public class InstallationException extends FirebaseException {
    public InstallationException(int status) {}

    public InstallationException(String message, int status) {
        super(message);
    }
}
