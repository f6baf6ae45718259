/*
 * Looks up a resource ID by type and name in the app's own package. Android returns 0 when nothing
 * matches.
 */
package res;

import android.content.Context;

/**
 * Finds a resource of the app by its type and name.
 */
public final class ResourceIdResolver {
    private ResourceIdResolver() {
    }

    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
