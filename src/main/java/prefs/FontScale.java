/*
 * Each constant carries a text zoom percent: NORMAL is 100, and each step changes it by 15.
 */
package prefs;

/**
 * Text sizes, stored by name(); scalePercent is the web view's text zoom.
 */
public enum FontScale {
    SMALLEST(70),
    SMALL(85),
    NORMAL(100),
    LARGE(115),
    LARGEST(130);

    public final int scalePercent;

    FontScale(int scalePercent) {
        this.scalePercent = scalePercent;
    }
}
