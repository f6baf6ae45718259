// Stand-in: Firebase Installations' PersistedInstallation under the names the Installations copies
// use (read/write in TaskRunnable, b/a in FidRegistrationTask): the app's one installation entry,
// kept in shared preferences.
package store;

import android.content.Context;
import android.content.SharedPreferences;

public class EntryStore implements InstallationState {
    private final SharedPreferences prefs;

    public EntryStore(Context context) {
        prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
    }

    /** The stored entry; with nothing stored, an entry with no ID. */
    public synchronized StoredEntry read() {
        InstallationEntryData entry = new InstallationEntryData();
        entry.id = prefs.getString("Fid", null);
        entry.status = Status.values()[prefs.getInt("Status", Status.ATTEMPT_MIGRATION.ordinal())];
        entry.authToken = prefs.getString("AuthToken", null);
        entry.tokenCreatedSeconds = prefs.getLong("TokenCreationEpochInSecs", 0);
        entry.expiresInSeconds = prefs.getLong("ExpiresInSecs", 0);
        return entry;
    }

    public synchronized void write(InstallationEntry entry) {
        InstallationEntryData data = (InstallationEntryData) entry;
        prefs.edit()
                .putString("Fid", data.id)
                .putInt("Status", data.status.ordinal())
                .putString("AuthToken", data.authToken)
                .putLong("TokenCreationEpochInSecs", data.tokenCreatedSeconds)
                .putLong("ExpiresInSecs", data.expiresInSeconds)
                .commit();
    }

    public InstallationEntry b() {
        return read();
    }

    public void a(InstallationEntry entry) {
        write(entry);
    }
}
