/*
 * Completes a waiting TaskCompletionSource with an installation ID taken from a persisted entry.
 * handleState fills the task only when the entry is unregistered, registered or errored, and
 * returns whether it did. handleError declines every error, so errors never complete the task from
 * here.
 */
package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/** Resolves the pending value with the ID from persisted (valid) installation states. */
public class GetIdListener implements ResponseHandler {

    public final TaskCompletionSource<String> taskCompletionSource;
    public GetIdListener(TaskCompletionSource<String> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public boolean handleState(PersistedInstallationEntry persistedInstallationEntry) {
        // UNREGISTERED, REGISTERED and errored entries all resolve the task with their ID and
        // count as handled. Any other status leaves the task untouched and returns false.
        if ((persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.UNREGISTERED)
        || (persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.REGISTERED)
        || persistedInstallationEntry.isErrored()) {
            // trySetResult only takes effect the first time; if the task is already complete it
            // returns false and leaves the first ID in place, and this method still returns true.
            taskCompletionSource.trySetResult( persistedInstallationEntry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception exception) {
        // Always returns false, so no error is ever consumed here.
        return false;
    }
}
