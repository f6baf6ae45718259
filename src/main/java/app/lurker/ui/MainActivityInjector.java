package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.MainActivity_;

/**
 * Injects the dependencies of the main activity.
 */
public interface MainActivityInjector {
  /**
   * Called with the MainActivity_ whose fields are to be injected.
   */
  public void inject(MainActivity_ mainActivity);
}
