package app.lurker.ui;

import app.base.ToolbarActivity;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SettingsActivityBase extends ToolbarActivity implements GeneratedComponentManager<Object> {
  // Generated component manager holder.
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  // Lock used to generate the component.
  public final Object componentLock = new Object();

  // Used to make injection idempotent.
  public boolean injected = false;

  /**
   * Registers the listener that injects this activity the first time a context becomes available.
   */
  public SettingsActivityBase() {
    addOnContextAvailableListener(new SettingsActivityInjectorListener(this));
  }

  /**
   * Returns the generated component, creating its manager on first use.
   *
   * @return the component managed by this.
   */
  @Override
  public final Object generatedComponent() {
    // Only the first caller builds the manager, and the volatile field lets the unlocked check see
    // it.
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
