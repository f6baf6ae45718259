/*
 * Base for AppUseContractActivity that owns its Hilt component manager and its injected flag. The
 * constructor registers the listener that injects on the first context callback, and
 * generatedComponent builds the manager lazily under a lock and then returns its component.
 */
package app.lurker.ui;

import app.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAppUseContractActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * A per-instance lock, so only calls on this one activity wait on each other.
   */
  public final Object componentLock = new Object();

  // Whether the activity has been injected already
  public boolean injected = false;

  // Registers the injection listener.
  public HiltAppUseContractActivity() {
    super();
    // The listener registered here runs once the context becomes available.
    addOnContextAvailableListener(new AppUseContractActivityInjectorListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile publishes the finished manager to other threads, and the
    // lock makes sure only one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    // Each call asks the manager again; the component is not cached here.
    return componentManager.generatedComponent();
  }
}
