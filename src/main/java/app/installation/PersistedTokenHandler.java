package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/** Resolves the pending value with the ID from persisted (valid) installation states. */
public class PersistedTokenHandler implements ResponseHandler {

    public final TaskCompletionSource<String> tokenSink;
    public PersistedTokenHandler(TaskCompletionSource<String> tokenSink) {
        this.tokenSink = tokenSink;
    }

    @Override
    public boolean handleState(PersistedInstallationEntry persistedInstallationEntry) {
        // UNREGISTERED, REGISTERED and errored entries all resolve the sink with their ID and
        // count as handled. Any other status leaves the sink untouched and returns false.
        if ((persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.UNREGISTERED)
        || (persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.REGISTERED)
        || persistedInstallationEntry.isErrored()) {
            tokenSink.trySetResult( persistedInstallationEntry.getFirebaseInstallationId());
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
