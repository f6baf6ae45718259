// Stand-in: Firebase Installations' PersistedInstallationEntry as read through its getters.
package store;

public abstract class InstallationEntry {
    public abstract String getId();

    public abstract InstallationState.Status getStatus();

    public boolean isErrored() {
        return getStatus() == InstallationState.Status.REGISTER_ERROR;
    }

    /** An entry with no ID yet, or one that may still take an older Instance ID. */
    public boolean isNotGenerated() {
        return getStatus() == InstallationState.Status.NOT_GENERATED
                || getStatus() == InstallationState.Status.ATTEMPT_MIGRATION;
    }
}
