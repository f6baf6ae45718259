// Stand-in: Firebase Installations' PersistedInstallation (served, but made from a FirebaseApp, which
// core.CoreApp stands in for): the app's one installation entry, kept in shared preferences.
package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public class EntryStore {
    private final SharedPreferences prefs;

    /**
     * Keeps the entry in shared preferences, unlike Firebase's PersistedInstallation, which writes
     * a JSON file named by the app's persistence key.
     */
    public EntryStore(Context context) {
        prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
    }

    /** The stored entry; with nothing stored, an entry with no ID. */
    public synchronized PersistedInstallationEntry read() {
        return PersistedInstallationEntry.builder()
                .setFirebaseInstallationId(prefs.getString("Fid", null))
                .setRegistrationStatus(RegistrationStatus.values()[
                        prefs.getInt("Status", RegistrationStatus.ATTEMPT_MIGRATION.ordinal())])
                .setAuthToken(prefs.getString("AuthToken", null))
                .setTokenCreationEpochInSecs(prefs.getLong("TokenCreationEpochInSecs", 0))
                .setExpiresInSecs(prefs.getLong("ExpiresInSecs", 0))
                .build();
    }

    /**
     * Stores no refresh token or error, unlike the library, which writes both.
     */
    public synchronized void write(PersistedInstallationEntry entry) {
        prefs.edit()
                .putString("Fid", entry.getFirebaseInstallationId())
                .putInt("Status", entry.getRegistrationStatus().ordinal())
                .putString("AuthToken", entry.getAuthToken())
                .putLong("TokenCreationEpochInSecs", entry.getTokenCreationEpochInSecs())
                .putLong("ExpiresInSecs", entry.getExpiresInSecs())
                .commit();
    }
}
