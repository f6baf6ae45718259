/*
 * Reads and writes app settings in the preference store named "MyPrefs", with every key looked up
 * through a string resource id.
 */
package app.browser;

import android.content.Context;

import com.gmail.ecogeo.coinlurker.R;

import prefs.FontScale;
import prefs.PreferenceStore;
import prefs.Theme;

public class AppPreferences extends PreferenceStore {

    public AppPreferences(Context context) {
        super(context, "MyPrefs");
    }

    // === 선호 테마

    public Theme getPreferredTheme() {
        String name = getString(getKey(R.string.eco_pref_key_preferred_theme), Theme.LIGHT.name());
        // valueOf throws IllegalArgumentException if the stored text is not a Theme constant name;
        // LIGHT is used only when nothing is stored.
        return Theme.valueOf(name);
    }

    // === 보기 > 글씨 크기 조절

    public int getWebFontScale() { // default=일반 글씨 크기
        String name = getStringByResId(R.string.eco_pref_key_web_font_scale,
                FontScale.NORMAL.name());
        // Returns the scale's percentage, not its name; NORMAL applies when nothing is stored.
        return FontScale.valueOf(name).scalePercent;
    }

    public void setAgreed(boolean accepted) {
        String key = context.getString(R.string.pref_key_terms_of_use_accepted);
        preferences.edit().putBoolean(key, accepted).apply();
    }


}
