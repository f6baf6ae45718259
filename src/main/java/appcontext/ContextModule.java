/*
 * Holds the context passed in for the component to read, and keeps no other state.
 */
package appcontext;

import android.content.Context;

/**
 * Hands the application context to the component.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
