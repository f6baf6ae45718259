package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.LinkViewActivity;

/**
 * Injects the dependencies of a LinkViewActivity.
 */
public interface LinkViewActivityInjector {
  /**
   * Called with the LinkViewActivity whose fields are to be injected.
   */
  public void inject(LinkViewActivity linkViewActivity);
}
