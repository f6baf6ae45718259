// Stand-in: the builder of Firebase Installations' PersistedInstallationEntry, under the name
// app/main/TaskRunnable uses. The builder carries the entry's fields itself (TaskRunnable sets id).
package store;

public final class EntryValue {
    private EntryValue() {
    }

    public static final class Builder extends InstallationEntryData {
        public Builder(InstallationEntryData from) {
            super(from);
        }

        public Builder setStatus(InstallationState.Status status) {
            this.status = status;
            return this;
        }

        public InstallationEntryData build() {
            return new InstallationEntryData(this);
        }
    }
}
