package app.installation;

import com.google.android.gms.tasks.Task;

/**
 * Supplies a token string wrapped in a Task.
 */
public interface TokenProvider {
    Task<String> getToken();
}
