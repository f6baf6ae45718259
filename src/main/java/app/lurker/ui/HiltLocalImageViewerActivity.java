/*
 * Base for LocalImageViewerActivity that builds its activity component on first request and
 * injects the activity once, when a context first becomes available. The constructor registers the
 * listener, and the listener calls generatedComponent. That method creates the shared
 * ActivityComponentManager under a lock, and its result is cast to
 * LocalImageViewerActivityInjector.
 */
package app.lurker.ui;

import app.base.SwipeBackActivity;

import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of {@link LocalImageViewerActivity}: injects it through {@link LocalImageViewerActivityInjector} once its context is available.
 */
public abstract class HiltLocalImageViewerActivity extends SwipeBackActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so a second context callback skips injection.
     */
    public boolean injected = false;

    public HiltLocalImageViewerActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LocalImageViewerActivityInjector) generatedComponent()).inject((LocalImageViewerActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every call after the first reuses the same manager, so all callers share one component.
        return componentManager.generatedComponent();
    }
}
