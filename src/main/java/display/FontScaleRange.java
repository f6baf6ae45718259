/*
 * Builds the label and value arrays that a settings list pairs by index: labels come from a fixed
 * table and values from FontScale's names.
 */
package display;

import prefs.FontScale;

/**
 * The text size choices of the settings lists: a label and a stored value for each
 * {@link FontScale}, in the enum's order. The value is the constant's name().
 */
public final class FontScaleRange {

    /** Labels shown for SMALLEST, SMALL, NORMAL, LARGE and LARGEST. */
    private static final String[] LABELS = {"아주 작게", "작게", "보통", "크게", "아주 크게"};

    private FontScaleRange() {
    }

    public static String[] getLabels() {
        // Returns a copy, so a caller that edits the array cannot change the shared table.
        return LABELS.clone();
    }

    public static String[] getValues() {
        FontScale[] scales = FontScale.values();
        String[] values = new String[scales.length];
        // A value lines up with the label at the same index only while LABELS keeps FontScale's
        // order and count.
        for (int i = 0; i < scales.length; ++i) {
            values[i] = scales[i].name();
        }
        return values;
    }
}
