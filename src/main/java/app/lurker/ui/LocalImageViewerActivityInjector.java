/*
 * Lets a screen's base inject a LocalImageViewerActivity through its component, cast to this type.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;

public interface LocalImageViewerActivityInjector {
  /**
   * Called with the LocalImageViewerActivity whose fields are to be injected.
   */
  public void inject(LocalImageViewerActivity localImageViewerActivity);
}
