/*
 * Gives LinkViewActivity a Hilt component that is built on first request. The constructor
 * registers an injection step that runs only on the first context-available callback, guarded by
 * the injected flag.
 */
package app.lurker.ui;

import app.base.SwipeBackActivity;

import com.gmail.ecogeo.library.lurker.LinkViewActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link LinkViewActivity}: injects it through {@link LinkViewActivityInjector} once its context is available.
 */
public abstract class HiltLinkViewActivity extends SwipeBackActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs; volatile so other threads see the finished
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltLinkViewActivity() {
        // The lambda casts this to LinkViewActivity, so any other subclass throws when its context
        // becomes available.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LinkViewActivityInjector) generatedComponent()).inject((LinkViewActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field shows only a finished manager, and the second
        // check under the lock keeps it to one instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
