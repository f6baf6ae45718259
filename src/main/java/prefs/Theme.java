/*
 * Each theme carries its label's string resource. Renaming a constant orphans stored choices.
 */
package prefs;

import com.gmail.ecogeo.coinlurker.R;

/**
 * The app's theme, stored by name().
 */
public enum Theme {
    LIGHT(R.string.theme_light),
    DARK(R.string.theme_dark);

    public final int labelRes;

    Theme(int labelRes) {
        this.labelRes = labelRes;
    }
}
