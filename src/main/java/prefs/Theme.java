package prefs;

/**
 * The app's theme, stored by name().
 */
public enum Theme {
    LIGHT,
    DARK
}
