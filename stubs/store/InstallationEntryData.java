// Stand-in: the value class of Firebase Installations' PersistedInstallationEntry, its fields read
// directly as FidRegistrationTask does.
package store;

public class InstallationEntryData extends StoredEntry {
    public String id;
    public InstallationState.Status status = InstallationState.Status.ATTEMPT_MIGRATION;
    public String authToken;
    public long tokenCreatedSeconds;
    public long expiresInSeconds;

    public InstallationEntryData() {
    }

    public InstallationEntryData(InstallationEntryData from) {
        id = from.id;
        status = from.status;
        authToken = from.authToken;
        tokenCreatedSeconds = from.tokenCreatedSeconds;
        expiresInSeconds = from.expiresInSeconds;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public InstallationState.Status getStatus() {
        return status;
    }

    @Override
    public EntryValue.Builder toBuilder() {
        return new EntryValue.Builder(this);
    }
}
