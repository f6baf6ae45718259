/*
 * Declares the one inject method a component uses to supply BlockKeywordListActivity's
 * dependencies.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.BlockKeywordListActivity;

public interface BlockKeywordListActivityInjector {
  void inject(BlockKeywordListActivity blockKeywordListActivity);
}
