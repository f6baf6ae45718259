// Stand-in: Kotlin's optimizeReadOnlyList (internal in kotlin-stdlib).
package collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static <T> List<T> readOnly(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
