/*
 * Declares the one inject method a component uses to supply SiteComposeActivity's dependencies.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.SiteComposeActivity;

public interface SiteComposeActivityInjector {
  void inject(SiteComposeActivity siteComposeActivity);
}
