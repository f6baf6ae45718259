package app.installation;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Handles a persisted installation state or an error.
 */
public interface ResponseHandler {
    /**
     * Both methods return true when the handler dealt with its input.
     */
    boolean handleState(PersistedInstallationEntry persistedInstallationEntry);
    boolean handleError(Exception exception);
}
