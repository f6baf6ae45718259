/*
 * Null-tolerant list helpers: null counts as empty, and lastItem returns null for a null or empty
 * list.
 */
package app.util;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static <T> T lastItem(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }
}
