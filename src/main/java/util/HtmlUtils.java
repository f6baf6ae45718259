/*
 * Formats Android ARGB ints as CSS colour strings.
 */
package util;

import android.graphics.Color;

import java.util.Locale;

/**
 * Colours written for CSS.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    /**
     * An ARGB colour as CSS: "rgba(r,g,b,a)" with the alpha, else "#rrggbb".
     */
    public static String toCssColor(int color, boolean withAlpha) {
        if (withAlpha) {
            // Example: 0x80FF0000 gives rgba(255,0,0,0.502). Locale.US keeps the decimal point a
            // dot.
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color),
                    Color.blue(color), Color.alpha(color) / 255f);
        }
        // Masking drops the alpha, and %06x zero-pads, so 0xFF0000FF gives #0000ff.
        return String.format(Locale.US, "#%06x", color & 0xFFFFFF);
    }
}
