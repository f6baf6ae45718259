package app.installation;

import tasks.PendingValue;

/**
 * Supplies a token string wrapped in a PendingValue.
 */
public interface TokenProvider {
    PendingValue<String> getToken();
}
