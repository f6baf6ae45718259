/*
 * Base for the main screen that gives it a Hilt activity component and injects it once. The
 * constructor hands the activity to a MainActivityContextListener. That listener checks and sets
 * injected, then calls generatedComponent and casts the result to MainActivityInjector. The
 * listener and this class share componentManager and injected through these public fields.
 */
package app.lurker.ui;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Lazily creates its component manager once, and all threads that ask for the component share it.
 */
public abstract class HiltMainActivity extends SiteTabListActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Generated component manager. Is null until {@link #generatedComponent()}
     * is called.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager
            componentManager;

    /** Lock used to generate the component manager. */
    public final Object componentLock = new Object();

    /**
     * Guards injection so that it runs only once.
     */
    public boolean injected = false;

    /**
     * Adds the listener that injects the activity once a context is available.
     */
    public HiltMainActivity() {
        // The listener runs only after a context exists, so the component is not built during
        // construction.
        addOnContextAvailableListener(new MainActivityContextListener(this));
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Fast check without acquiring lock in common case to avoid contention
        if (componentManager == null) {
            // The volatile field and the second null check under the lock ensure only one manager
            // is built, and that other threads see it fully constructed.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // Every call after the first goes through the same manager, so callers share its
        // component.
        return componentManager.generatedComponent();
    }
}
