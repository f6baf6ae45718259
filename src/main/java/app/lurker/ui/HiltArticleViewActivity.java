/*
 * Base for ArticleViewActivity that holds a lazily created ActivityComponentManager and the
 * injected flag, which ArticleViewActivityInjectorListener reads and sets. The listener is
 * registered during construction, and generatedComponent builds the manager once under
 * componentLock.
 */
package app.lurker.ui;

import app.base.SwipeBackActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltArticleViewActivity extends SwipeBackActivity implements GeneratedComponentManager<Object> {
    /**
     * Stays null until generatedComponent first runs; volatile so a thread that sees it non-null
     * also sees the finished manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * A per-instance lock that guards the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    // Track whether has been injected yet
    public boolean injected = false;
 
    /**
     * The listener casts this activity to ArticleViewActivity, so any other subclass fails when
     * the context becomes available.
     */
    public HiltArticleViewActivity() {
        super();

        // Inject dependencies once the context is available
        ArticleViewActivityInjectorListener delegate = new ArticleViewActivityInjectorListener(this); 
        addOnContextAvailableListener(delegate);
    }
    
    // Retrieves and returns the generated component for this activity
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publishes the finished manager, and the lock makes sure
        // only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        // Retrieves and returns the generated component
        return componentManager.generatedComponent();
    } 
}
