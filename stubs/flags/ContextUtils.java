// Stand-in for Hilt's FragmentGetContextFix (hilt-android 2.40+; the pom has 2.38.1): whether a
// Hilt fragment keeps its Activity context after it is detached, as the application component's
// flag set says (empty: no).
package flags;

import android.content.Context;

import dagger.hilt.EntryPoints;

import java.util.Set;

public final class ContextUtils {
    private ContextUtils() {
    }

    public interface FlagsEntryPoint {
        Set<Boolean> getActivityContextFlags();
    }

    public static boolean hasActivityContext(Context context) {
        Set<Boolean> flags = EntryPoints.get(context.getApplicationContext(), FlagsEntryPoint.class).getActivityContextFlags();
        if (flags.size() > 1) {
            throw new IllegalStateException("Cannot bind the flag more than once");
        }
        return !flags.isEmpty() && flags.iterator().next();
    }
}
