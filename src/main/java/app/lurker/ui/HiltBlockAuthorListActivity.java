/*
 * Base for BlockAuthorListActivity that keeps the Hilt component manager and the injected flag it
 * shares with its listener. generatedComponent creates the manager once under componentLock, and
 * each call returns that manager's component.
 */
package app.lurker.ui;

import app.base.ToolbarActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBlockAuthorListActivity extends ToolbarActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs; volatile so other threads see the finished
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Taken only while the manager may still be null, so later calls skip the lock.
     */
    public final Object componentLock = new Object();

    // Whether the attached activity instance has had its dependencies injected yet
    public boolean injected = false;

    // Registers the injection listener.
    public HiltBlockAuthorListActivity() {
        super();
        // BlockAuthorListActivityInjectorListener casts this activity to BlockAuthorListActivity,
        // so any other subclass fails when injection runs.
        addOnContextAvailableListener(new BlockAuthorListActivityInjectorListener(this));
    }

    // Returns the Hilt generated component for this activity.
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publishes the finished manager, and the lock makes sure
        // only one manager is created.
        if (componentManager == null) {
        // Synchronized
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
