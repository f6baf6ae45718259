/*
 * Acts as the fragment-scoped Hilt component and routes each fragment's inject call to an abstract
 * per-fragment method that a concrete subclass implements. A fragment base sees only its own
 * injector interface and calls inject. Each inject overload forwards to its matching method, so
 * adding a fragment type needs a new overload and a new abstract method.
 */
package components;

import app.lurker.ui.ArticleListFragmentInjector;
import app.lurker.ui.SettingsFragmentInjector;

import com.gmail.ecogeo.library.lurker.ArticleListFragment;
import com.gmail.ecogeo.library.lurker.SettingsFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment's component: each fragment's base hands the fragment over under its own interface.
 */
public abstract class FragmentInjector implements FragmentComponent, GeneratedComponent,
        SettingsFragmentInjector, ArticleListFragmentInjector {

    public abstract void injectSettingsFragment(SettingsFragment instance);

    public abstract void injectArticleListFragment(ArticleListFragment instance);

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(ArticleListFragment fragment) {
        injectArticleListFragment(fragment);
    }
}
