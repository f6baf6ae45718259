/*
 * Concatenates a base, a parameter name and a value in that order, adds no separator and skips
 * null parts; for example ("a?", "q=", null) gives "a?q=".
 */
package web;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    /**
     * Joins the base, the parameter name and its value; a null part counts as empty.
     */
    public static String build(String base, String name, String value) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[] {base, name, value}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
