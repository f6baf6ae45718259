// Stand-in: Kotlin's Intrinsics.checkNotNullParameter, as the sequence helpers call it.
package common;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
