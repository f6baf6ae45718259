// Stand-in: Firebase Installations' PersistedInstallationEntry under the name app/main/TaskRunnable uses.
package store;

public abstract class StoredEntry extends InstallationEntry {
    public boolean needsId() {
        return isNotGenerated();
    }

    public abstract EntryValue.Builder toBuilder();
}
