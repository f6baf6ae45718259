/*
 * Declares the one inject method a component uses to supply ArticleViewActivity's dependencies.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.ArticleViewActivity;

public interface ArticleViewActivityInjector {
  void inject(ArticleViewActivity articleViewActivity);
}
