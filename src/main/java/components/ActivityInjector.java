/*
 * A Hilt activity component whose per-screen inject methods forward to abstract injectX methods.
 * Each screen's base casts the generated component to its own injector interface, such as
 * MainActivityInjector, and calls inject. This class implements all of those interfaces, so one
 * component serves every screen listed. The compiler chooses among the overloaded inject methods
 * by argument type, and each one calls the injectX method for the same screen. The abstract
 * injectX methods and fragmentComponentBuilder are left to a subclass, which does the field
 * injection. FragmentComponentBuilderEntryPoint lets fragment components be built from this
 * activity component.
 */
package components;

import app.lurker.ui.AppUseContractActivityInjector;
import app.lurker.ui.ArticleViewActivityInjector;
import app.lurker.ui.BlockAuthorListActivityInjector;
import app.lurker.ui.BlockKeywordListActivityInjector;
import app.lurker.ui.BookmarkListInjector;
import app.lurker.ui.HistoryActivityInjector;
import app.lurker.ui.LinkViewActivityInjector;
import app.lurker.ui.LocalImageViewerActivityInjector;
import app.lurker.ui.MainActivityInjector;
import app.lurker.ui.PrivacyCleanActivityInjector;
import app.lurker.ui.SettingsActivityInjector;
import app.lurker.ui.SiteComposeActivityInjector;
import app.lurker.ui.WebImageViewerActivityInjector;

import builders.FragmentBuilder;

import com.gmail.ecogeo.library.lurker.AppUseContractActivity;
import com.gmail.ecogeo.library.lurker.ArticleViewActivity;
import com.gmail.ecogeo.library.lurker.BlockAuthorListActivity;
import com.gmail.ecogeo.library.lurker.BlockKeywordListActivity;
import com.gmail.ecogeo.library.lurker.BookmarkListActivity;
import com.gmail.ecogeo.library.lurker.HistoryActivity;
import com.gmail.ecogeo.library.lurker.LinkViewActivity;
import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;
import com.gmail.ecogeo.library.lurker.MainActivity_;
import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;
import com.gmail.ecogeo.library.lurker.SettingsActivity;
import com.gmail.ecogeo.library.lurker.SiteComposeActivity;
import com.gmail.ecogeo.library.lurker.WebImageViewerActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's component: each screen's base hands the screen over under its own interface, and
 * it is injected here.
 */
public abstract class ActivityInjector implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ArticleViewActivityInjector,
        AppUseContractActivityInjector, BlockAuthorListActivityInjector, BlockKeywordListActivityInjector,
        BookmarkListInjector, HistoryActivityInjector, LinkViewActivityInjector, LocalImageViewerActivityInjector, MainActivityInjector,
        PrivacyCleanActivityInjector, SettingsActivityInjector, SiteComposeActivityInjector,
        WebImageViewerActivityInjector {

    /**
     * There is one per screen, and a subclass supplies the body that sets that screen's injected
     * fields. The inject overloads below are the only callers in this class.
     */
    public abstract void injectArticleViewActivity(ArticleViewActivity instance);

    public abstract void injectBlockKeywordListActivity(BlockKeywordListActivity instance);

    public abstract void injectAppUseContractActivity(AppUseContractActivity instance);

    public abstract void injectBlockAuthorListActivity(BlockAuthorListActivity instance);

    public abstract void injectSettingsActivity(SettingsActivity instance);

    public abstract void injectLocalImageViewerActivity(LocalImageViewerActivity instance);

    public abstract void injectPrivacyCleanActivity(PrivacyCleanActivity instance);

    public abstract void injectLinkViewActivity(LinkViewActivity instance);

    public abstract void injectMainActivity_(MainActivity_ instance);

    public abstract void injectWebImageViewerActivity(WebImageViewerActivity instance);

    public abstract void injectSiteComposeActivity(SiteComposeActivity instance);

    public abstract void injectHistoryActivity(HistoryActivity instance);

    public abstract void injectBookmarkListActivity(BookmarkListActivity instance);

    /**
     * Narrows the return type to FragmentBuilder, so callers get this package's builder without a
     * cast.
     */
    @Override
    public abstract FragmentBuilder fragmentComponentBuilder();

    /**
     * Each inject overload picks the matching injectX by the screen's class. Adding a screen
     * therefore needs a new interface, an abstract injectX method and an overload like this one.
     */
    @Override
    public void inject(ArticleViewActivity activity) {
        injectArticleViewActivity(activity);
    }

    @Override
    public void inject(AppUseContractActivity activity) {
        injectAppUseContractActivity(activity);
    }

    @Override
    public void inject(BlockAuthorListActivity activity) {
        injectBlockAuthorListActivity(activity);
    }

    @Override
    public void inject(BlockKeywordListActivity activity) {
        injectBlockKeywordListActivity(activity);
    }

    @Override
    public void inject(BookmarkListActivity activity) {
        injectBookmarkListActivity(activity);
    }

    @Override
    public void inject(HistoryActivity activity) {
        injectHistoryActivity(activity);
    }

    @Override
    public void inject(LinkViewActivity activity) {
        injectLinkViewActivity(activity);
    }

    @Override
    public void inject(LocalImageViewerActivity activity) {
        // Reached from HiltLocalImageViewerActivity's context listener.
        injectLocalImageViewerActivity(activity);
    }

    @Override
    public void inject(MainActivity_ activity) {
        // MainActivity_ is the type that MainActivityContextListener casts to before calling here.
        injectMainActivity_(activity);
    }

    @Override
    public void inject(PrivacyCleanActivity activity) {
        injectPrivacyCleanActivity(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
        // Each overload only forwards and does not check for null or repeats, so preventing double
        // injection is left to the bases' injected flags.
        injectSettingsActivity(activity);
    }

    @Override
    public void inject(SiteComposeActivity activity) {
        injectSiteComposeActivity(activity);
    }

    @Override
    public void inject(WebImageViewerActivity activity) {
        injectWebImageViewerActivity(activity);
    }
}
