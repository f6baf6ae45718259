/*
 * Declares the one inject method a component uses to supply BlockAuthorListActivity's
 * dependencies.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.BlockAuthorListActivity;

public interface BlockAuthorListActivityInjector {
  void inject(BlockAuthorListActivity blockAuthorListActivity);
}
