/*
 * One method that injects an ArticleListFragment's fields.
 */
package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.ArticleListFragment;

/**
 * Injects the dependencies of a {@link ArticleListFragment}.
 */
public interface ArticleListFragmentInjector {
    void inject(ArticleListFragment instance);
}
