/*
 * Declares the one inject method a component uses to supply WebImageViewerActivity's dependencies.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.WebImageViewerActivity;

public interface WebImageViewerActivityInjector {
  void inject(WebImageViewerActivity webImageViewerActivity);
}
