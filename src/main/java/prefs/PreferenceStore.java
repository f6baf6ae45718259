/*
 * Reads and writes strings in one private SharedPreferences file, with keys resolved from string
 * resources by ID.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file whose keys are string resources.
 */
public class PreferenceStore {
    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getKey(int keyResId) {
        return context.getString(keyResId);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * Resolves the key text from the resource, then reads it. The default is returned when the key
     * is absent.
     */
    public String getStringByResId(int keyResId, String defaultValue) {
        return getString(getKey(keyResId), defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
