/*
 * Gives HistoryActivity a Hilt component that is built on first request. The constructor registers
 * an injection step that runs only on the first context-available callback, guarded by the
 * injected flag.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.SavedArticleListActivity;

import com.gmail.ecogeo.library.lurker.HistoryActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link HistoryActivity}: injects it through {@link HistoryActivityInjector} once its context is available.
 */
public abstract class HiltHistoryActivity extends SavedArticleListActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs; volatile so other threads see the finished
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltHistoryActivity() {
        // The lambda casts this to HistoryActivity, so any other subclass throws when its context
        // becomes available.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((HistoryActivityInjector) generatedComponent()).inject((HistoryActivity) this);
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
