/*
 * Holds a static text check that treats null, empty and whitespace-only strings alike as having no
 * text.
 */
package utils;

/**
 * String checks.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * True when the text is not null and holds at least one character that is not whitespace.
     */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
