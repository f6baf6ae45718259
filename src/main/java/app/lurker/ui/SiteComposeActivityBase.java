package app.lurker.ui;

import app.base.ToolbarActivity;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SiteComposeActivityBase extends ToolbarActivity implements GeneratedComponentManager<Object> {
  // Generated component manager holder.
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  // Lock used to generate the component.
  public final Object componentLock = new Object();

  // Used to make injection idempotent.
  public boolean injected = false;

  /**
   * The listener added here injects this activity once, when a context becomes available.
   */
  public SiteComposeActivityBase() {
    addOnContextAvailableListener(new SiteComposeActivityInjectorListener(this));
  }

  /**
   * Returns the generated component, creating its manager on first use.
   *
   * @return the component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is null, and afterwards every call reads the
    // volatile field directly.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
