/*
 * Base for the web image viewer that gives it a Hilt activity component. A
 * WebImageViewerActivityInjectorListener registered in the constructor drives injection through
 * the injected flag and generatedComponent. generatedComponent builds one ActivityComponentManager
 * on its first call.
 */
package app.lurker.ui;

import app.base.SwipeBackActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that creates its Hilt component manager lazily and injects once a context is
 * available.
 */
public abstract class HiltWebImageViewerActivity extends SwipeBackActivity implements GeneratedComponentManager<Object> {
	// Generated component for Hilt injection
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	/**
	 * Used only to serialize creating componentManager; reads after it exists take no lock.
	 */
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	public HiltWebImageViewerActivity() {
		super();

		// Injection waits for the context listener because no usable context exists yet in the
		// constructor.
		addOnContextAvailableListener(new WebImageViewerActivityInjectorListener(this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field and the lock ensure only one manager is
		// created even under concurrent calls.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		// The component itself comes from the manager, not from this class.
		return componentManager.generatedComponent();
	}
}
