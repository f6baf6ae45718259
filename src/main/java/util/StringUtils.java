/*
 * Provides static null-or-empty checks and string parsing of URLs and file names.
 */
package util;

/**
 * Empty checks, and file names taken from URLs.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * The last path segment of a URL, without its query or fragment: "https://a/b/c.jpg?x=1"
     * gives "c.jpg".
     */
    public static String getFileName(String url) {
        String path = url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        // Cuts at whichever of '?' and '#' comes first: "a/b.png#x?y" is cut at the '#', giving
        // "b.png". url must be non-null.
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        // With no slash, lastIndexOf gives -1 and the whole path is kept. A trailing slash gives
        // an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The text after the last dot, lower case; empty when the name has none.
     */
    public static String getExtension(String filename) {
        int dot = filename.lastIndexOf('.');
        // Example: "Photo.JPG" gives "jpg" and "archive.tar.gz" gives "gz". A name ending in a dot
        // gives an empty string.
        return dot < 0 ? "" : filename.substring(dot + 1).toLowerCase();
    }
}
