package app.installation;

import store.InstallationEntry;

/**
 * Handles a persisted installation state or an error.
 */
public interface ResponseHandler {
    /**
     * Both methods return true when the handler dealt with its input.
     */
    boolean handleState(InstallationEntry persistedInstallationEntry);
    boolean handleError(Exception exception);
}
