package runtime;

/**
 * Stands in for the Kotlin runtime's Intrinsics (checkNotNullParameter, stringPlus) that the
 * fragment strict-mode copies call; the Kotlin standard library is not on the class path.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullArgument(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
