package app.lurker.ui;

import app.base.ToolbarActivity;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PrivacyCleanActivityBase extends ToolbarActivity implements GeneratedComponentManager<Object> {
  // Generated component manager holder.
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  // Lock used to generate the component.
  public final Object componentLock = new Object();

  // Used to make injection idempotent.
  public boolean injected = false;

  /**
   * The listener registered here runs once a context exists and calls inject through the
   * component.
   */
  public PrivacyCleanActivityBase() {
    addOnContextAvailableListener(new PrivacyCleanActivityInjectorListener(this));
  }

  /**
   * Returns the generated component, creating its manager on first use.
   *
   * @return the component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked under componentLock, and the volatile field publishes the manager fully
    // built.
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
