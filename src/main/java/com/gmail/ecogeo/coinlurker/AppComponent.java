/*
 * Wires the app's object graph by hand, in the shape Dagger generates. AppComponent keeps one
 * provider per app-wide object. Each is a SingletonProvider that picks what to build by an integer
 * id, wrapped in DoubleCheck so the first get() builds the object and later calls return that same
 * instance. Builders nest the scopes: the singleton component makes retained components, those
 * make activity components, and those make fragment components, each child holding its parent and
 * pulling singletons from it. Inject methods copy provider results into fields of the application,
 * activities and fragments, and dependencies between objects are resolved lazily by calling other
 * providers inside get().
 */
package com.gmail.ecogeo.coinlurker;

import android.app.Activity;
import android.content.Context;

import app.article.BookmarkStore;
import app.article.HistoryStore;
import app.block.BlockedArticleStore;
import app.block.BlockedAuthorStore;
import app.block.BlockedKeywordStore;
import app.browser.AdBlockRules;
import app.browser.AppPreferences;
import app.browser.SettingEvent;
import app.image.ImageDownloader;
import app.image.ImageNameGenerator;
import app.lurker.ui.ActivityModule;
import app.lurker.ui.AppModule;
import app.sites.WebLinkList;
import app.sites.SiteList;
import app.sites.SiteManager;
import app.ui.ProgressIndicator;

import appcontext.ContextModule;

import builders.ActivityBuilder;
import builders.FragmentBuilder;
import builders.RetainedBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gmail.ecogeo.library.lurker.AppUseContractActivity;
import com.gmail.ecogeo.library.lurker.ArticleListFragment;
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
import com.gmail.ecogeo.library.lurker.SettingsFragment;
import com.gmail.ecogeo.library.lurker.SiteComposeActivity;
import com.gmail.ecogeo.library.lurker.WebImageViewerActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import components.ActivityInjector;
import components.FragmentInjector;
import components.RetainedComponent;
import components.SingletonComponent;

import event.EventChannel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent extends SingletonComponent {
  // Passed to every SingletonProvider so that a provider can reach sibling providers and the
  // modules when get() runs.
  public final AppComponent self = this;

  // The application receives this list through injectApplication, and MainActivity_ receives it
  // through its linkCatalog field.
  public Provider<WebLinkList> linkListProvider;

  public Provider<SiteList> siteListProvider;

  // Most stores, activities and fragments receive this same instance, built from the application
  // context in case 2.
  public Provider<AppPreferences> appPreferencesProvider;

  // Only singleton cases 3, 5, 6, 9, 10 and 11 use it; no inject method hands it out directly.
  public Provider<ObjectMapper> objectMapperProvider;

  public Provider<BookmarkStore> bookmarkStoreProvider;

  public Provider<BlockedAuthorStore> blockedAuthorStoreProvider;

  public Provider<BlockedArticleStore> blockedArticleStoreProvider;

  public Provider<ImageNameGenerator> imageNameGeneratorProvider;

  public Provider<AdBlockRules> adBlockRulesProvider;

  public Provider<BlockedKeywordStore> blockedKeywordStoreProvider;

  public Provider<SiteManager> siteManagerProvider;

  public Provider<HistoryStore> historyStoreProvider;

  // SettingsActivity and MainActivity_ both receive this one channel instance.
  public Provider<EventChannel<SettingEvent>> settingEventProvider;

  // Every SingletonProvider case null-checks this module. A component built with null therefore
  // fails on the first get() of any singleton.
  public final AppModule appModule;

  // Source of the context for cases 2 and 7; a null context makes those cases fail with the
  // non-@Nullable message.
  public final ContextModule applicationContextModule;

  // The marker argument is not used.
  public AppComponent(ContextModule applicationContextModule
      , AppModule appModule, ModuleMarker marker) {
        this.appModule = appModule;
    this.applicationContextModule = applicationContextModule;

    // each provider is wrapped in a DoubleCheck unless it already is one
    Provider linkList = new SingletonProvider<>(self, 0);
    // The providers only record an id here. Their dependencies, such as the mapper and the
    // preferences, are fetched inside get(). These assignments can therefore run in any order, as
    // long as no get() happens before the constructor returns.
    // Each id must match a case in SingletonProvider.get(), 0 to 12, or the first get() throws
    // AssertionError. The ids do not follow declaration order: objectMapper is 4 and bookmarkStore
    // is 3.
    this.linkListProvider = DoubleCheck.provider(linkList);
    Provider siteList = new SingletonProvider<>(self, 1);
    this.siteListProvider = DoubleCheck.provider(siteList);
    Provider appPreferences = new SingletonProvider<>(self, 2);
    this.appPreferencesProvider = DoubleCheck.provider(appPreferences);
    Provider objectMapper = new SingletonProvider<>(self, 4);
    this.objectMapperProvider = DoubleCheck.provider(objectMapper);
    Provider bookmarkStore = new SingletonProvider<>(self, 3);
    this.bookmarkStoreProvider = DoubleCheck.provider(bookmarkStore);
    Provider blockedAuthorStore = new SingletonProvider<>(self, 5);
    this.blockedAuthorStoreProvider = DoubleCheck.provider(blockedAuthorStore);
    Provider blockedArticleStore = new SingletonProvider<>(self, 6);
    this.blockedArticleStoreProvider = DoubleCheck.provider(blockedArticleStore);
    Provider imageNameGenerator = new SingletonProvider<>(self, 7);
    this.imageNameGeneratorProvider = DoubleCheck.provider(imageNameGenerator);
    Provider adBlockRules = new SingletonProvider<>(self, 8);
    this.adBlockRulesProvider = DoubleCheck.provider(adBlockRules);
    Provider blockedKeywordStore = new SingletonProvider<>(self, 9);
    this.blockedKeywordStoreProvider = DoubleCheck.provider(blockedKeywordStore);
    Provider siteManager = new SingletonProvider<>(self, 10);
    this.siteManagerProvider = DoubleCheck.provider(siteManager);
    Provider historyStore = new SingletonProvider<>(self, 11);
    this.historyStoreProvider = DoubleCheck.provider(historyStore);
    Provider settingEvents = new SingletonProvider<>(self, 12);
    this.settingEventProvider = DoubleCheck.provider(settingEvents);
  }

  // Called from BaseApp.onCreate. The first get() of each provider builds its object, so the
  // preferences are created here from the application context.
  @Override
  public void injectApplication(MyApplication instance) {
    instance.linkList = linkListProvider.get();
    instance.siteList = siteListProvider.get();
    instance.preferences = appPreferencesProvider.get();
  }

  // Always an empty set.
  @Override
  public Set<Boolean> getActivityContextFlags() {
    return Collections.<Boolean>emptySet();
  }

  // A new builder on each call; each build() of it creates a separate retained component with its
  // own lifecycle provider.
  @Override
  public RetainedBuilder activityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder(self, null);
  }

  // Holds only the singleton component; build makes the retained component.
  public static final class ActivityRetainedComponentBuilder implements RetainedBuilder {
    public final AppComponent singletonC;

    /**
     * The marker is not kept.
     */
    public ActivityRetainedComponentBuilder(AppComponent singletonC, ModuleMarker marker) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponent(singletonC, null);
    }
  }

  // Collects the activity, then builds an ActivityComponent tied to this retained component;
  // activity() must be called before build().
  public static final class ActivityComponentBuilder implements ActivityBuilder {
    public final AppComponent singletonC;

    public final ActivityRetainedComponent activityRetainedC;

    public Activity activity;

    public ActivityComponentBuilder(AppComponent singletonC,
       ActivityRetainedComponent activityRetainedC, ModuleMarker marker) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity is rejected here with NullPointerException rather than at build().
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails with a NullPointerException naming activity when activity() was never called.
      Objects.requireNonNull(activity, "activity");
      // Each activity component gets its own ActivityModule and its own cached progress indicator
      // and image downloader.
      return new ActivityComponent(singletonC, activityRetainedC, new ActivityModule(), activity, null);
    }
  }

  // Same pattern as the activity builder: fragment() must be called before build().
  public static final class FragmentComponentBuilder implements FragmentBuilder {
    public final AppComponent singletonC;

    public final ActivityRetainedComponent activityRetainedC;

    public final ActivityComponent activityC;

    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent singletonC,
        ActivityRetainedComponent activityRetainedC, ActivityComponent activityC, ModuleMarker marker) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Objects.requireNonNull(fragment, "fragment");
      // Of these arguments, FragmentComponent stores only singletonC.
      return new FragmentComponent(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  // Retained scope. Its only object is the retained lifecycle, cached per component by
  // DoubleCheck.
  public static final class ActivityRetainedComponent extends RetainedComponent {
    public final AppComponent singletonC;

    public final ActivityRetainedComponent self = this;

    public Provider lifecycleProvider;

    public ActivityRetainedComponent(AppComponent singletonC, ModuleMarker marker) {
      this.singletonC = singletonC;
      // The provider ignores all three arguments, including the id 0.
      Provider lifecycle = new ActivityRetainedProvider<>(singletonC, self, 0);
      this.lifecycleProvider = DoubleCheck.provider(lifecycle);
    }

    @Override
    public ActivityBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonC, self, null);
    }

    @Override
    public ActivityRetainedLifecycle retainedLifecycle() {
      // If the provided object is not an ActivityRetainedLifecycle, this cast throws ClassCastException.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Each get() creates a new lifecycle through the factory; the DoubleCheck wrapper limits that
     * to one per retained component.
     */
    public static final class ActivityRetainedProvider<T> implements Provider<T> {

      public ActivityRetainedProvider(AppComponent singletonC, ActivityRetainedComponent activityRetainedC, int id) {
        }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {

            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

      }
    }
  }

  // Activity scope. It holds the current activity and its module, two activity-level providers,
  // and inject methods that mix these with singletons.
  public static final class ActivityComponent extends ActivityInjector {
    public final AppComponent singletonC;

    public final ActivityRetainedComponent activityRetainedC;

    public final ActivityComponent self = this;

    /**
     * Cached per activity component. ArticleViewActivity and PrivacyCleanActivity get the same
     * instance that this component's image downloader holds.
     */
    public Provider<ProgressIndicator> progressIndicatorProvider;

    public Provider<ImageDownloader> imageDownloaderProvider;

    public final ActivityModule activityModule;

    public final Activity activity;

    public ActivityComponent(AppComponent singletonC,
        ActivityRetainedComponent activityRetainedC, ActivityModule activityModule, Activity activity,
        ModuleMarker marker) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityModule = activityModule;
      this.activity = activity;

      // id 1 builds the ProgressIndicator and id 0 builds the ImageDownloader. The downloader's
      // get() reads progressIndicatorProvider, so that field must be assigned before a downloader is
      // requested.
      Provider progress = new ActivityProvider<>(singletonC, activityRetainedC, self, 1);
      this.progressIndicatorProvider = DoubleCheck.provider(progress);
      Provider downloader = new ActivityProvider<>(singletonC, activityRetainedC, self, 0);
      this.imageDownloaderProvider = DoubleCheck.provider(downloader);
    }

    /**
     * Requesting the downloader first builds it together with the progress indicator, so the
     * indicator fetched on the last line is the instance the downloader already holds.
     */
    @Override
    public void injectArticleViewActivity(ArticleViewActivity instance) {
      instance.bookmarkRepository = singletonC.bookmarkStoreProvider.get();
      instance.blockedAuthorStore = singletonC.blockedAuthorStoreProvider.get();
      instance.blockedArticleStore = singletonC.blockedArticleStoreProvider.get();
      instance.settings = singletonC.appPreferencesProvider.get();
      instance.imageDownloader = imageDownloaderProvider.get();
      instance.adBlockPolicy = singletonC.adBlockRulesProvider.get();
      instance.progressIndicator = progressIndicatorProvider.get();
    }

    @Override
    public void injectBlockKeywordListActivity(BlockKeywordListActivity instance) {
      instance.blockKeywordRepository = singletonC.blockedKeywordStoreProvider.get();
    }

    @Override
    public void injectAppUseContractActivity(AppUseContractActivity instance) {
      instance.preferences = singletonC.appPreferencesProvider.get();
    }

    @Override
    public void injectBlockAuthorListActivity(BlockAuthorListActivity instance) {
      instance.blockAuthorRepository = singletonC.blockedAuthorStoreProvider.get();
    }

    /**
     * Gets the same channel that injectMainActivity_ hands to MainActivity_.
     */
    @Override
    public void injectSettingsActivity(SettingsActivity instance) {
      instance.settingEvents = singletonC.settingEventProvider.get();
    }

    @Override
    public void injectLocalImageViewerActivity(LocalImageViewerActivity instance) {
      instance.appSettings = singletonC.appPreferencesProvider.get();
    }

    @Override
    public void injectPrivacyCleanActivity(PrivacyCleanActivity instance) {
      instance.bookmarkStore = singletonC.bookmarkStoreProvider.get();
      instance.historyRepository = singletonC.historyStoreProvider.get();
      instance.progressIndicator = progressIndicatorProvider.get();
    }

    /**
     * May build the image downloader on first use in this component, which requires the activity
     * to be an AppCompatActivity.
     */
    @Override
    public void injectLinkViewActivity(LinkViewActivity instance) {
      instance.appSettings = singletonC.appPreferencesProvider.get();
      instance.downloader = imageDownloaderProvider.get();
      instance.filterRules = singletonC.adBlockRulesProvider.get();
    }

    @Override
    public void injectMainActivity_(MainActivity_ instance) {
      instance.appPreferences = singletonC.appPreferencesProvider.get();
      instance.siteManager = singletonC.siteManagerProvider.get();
      instance.settingEvents = singletonC.settingEventProvider.get();
      instance.linkCatalog = singletonC.linkListProvider.get();
    }

    /**
     * The same AppCompatActivity requirement applies if the downloader is first built here.
     */
    @Override
    public void injectWebImageViewerActivity(WebImageViewerActivity instance) {
      instance.imageActions = imageDownloaderProvider.get();
      instance.appSettings = singletonC.appPreferencesProvider.get();
    }

    @Override
    public void injectSiteComposeActivity(SiteComposeActivity instance) {
      instance.siteManager = singletonC.siteManagerProvider.get();
    }

    /**
     * HistoryActivity and BookmarkListActivity share one SiteManager, which holds the same
     * SiteList the application received.
     */
    @Override
    public void injectHistoryActivity(HistoryActivity instance) {
      instance.prefStore = singletonC.appPreferencesProvider.get();
      instance.siteManager = singletonC.siteManagerProvider.get();
      instance.historyRepository = singletonC.historyStoreProvider.get();
    }

    @Override
    public void injectBookmarkListActivity(BookmarkListActivity instance) {
      instance.prefStore = singletonC.appPreferencesProvider.get();
      instance.siteManager = singletonC.siteManagerProvider.get();
      instance.bookmarkRepository = singletonC.bookmarkStoreProvider.get();
    }

    /**
     * A new builder on each call; components built from it read only singletons.
     */
    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonC, activityRetainedC, self, null);
    }

    /**
     * Builds activity-scoped objects by id, where 0 is the image downloader and 1 the progress
     * indicator. The retained component argument is not stored.
     */
    public static final class ActivityProvider<T> implements Provider<T> {
      public final AppComponent singletonC;

      public final ActivityComponent activityC;

      public final int id;

      public ActivityProvider(AppComponent singletonC,
          ActivityRetainedComponent activityRetainedC, ActivityComponent activityC, int id) {
        this.singletonC = singletonC;
        this.activityC = activityC;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: {
            // ImageDownloader imageDownloader
            ActivityModule activityModule = activityC.activityModule;
            Activity activity = activityC.activity;
            // The name generator comes from the singleton scope and is shared across activity
            // components.
            ImageNameGenerator nameGenerator = singletonC.imageNameGeneratorProvider.get();
            // Read from the cached provider, so the downloader and the injected fields share one
            // indicator; this also builds the indicator if it does not exist yet.
            ProgressIndicator indicator = activityC.progressIndicatorProvider.get();
            // The module is only null-checked, not passed on. The activity must be a
            // AppCompatActivity, or the cast below throws ClassCastException.
            Objects.requireNonNull(activityModule);
            return (T) new ImageDownloader((AppCompatActivity) activity, nameGenerator, indicator);
          }
          case 1: {
            // ProgressIndicator progressIndicator
            ActivityModule activityModule = activityC.activityModule;
            Activity activity = activityC.activity;
            Objects.requireNonNull(activityModule);
            // Accepts any Activity, unlike case 0.
            return (T) new ProgressIndicator(activity);
          }
            // Only ids 0 and 1 exist; any other id throws on the first get().
            default: throw new AssertionError(id);
        }

      }
    }
  }

  // Fragment scope with no providers of its own; every field it fills comes from the singleton
  // component.
  public static final class FragmentComponent extends FragmentInjector {
    public final AppComponent singletonC;

    public FragmentComponent(AppComponent singletonC,
        ActivityRetainedComponent activityRetainedC, ActivityComponent activityC,
        Fragment fragment) {
      this.singletonC = singletonC;
    }

    @Override
    public void injectSettingsFragment(SettingsFragment instance) {
      instance.prefStore = singletonC.appPreferencesProvider.get();
    }

    /**
     * Receives the same block store instances that ArticleViewActivity and the block list
     * activities receive.
     */
    @Override
    public void injectArticleListFragment(ArticleListFragment instance) {
      instance.preferences = singletonC.appPreferencesProvider.get();
      instance.historyStore = singletonC.historyStoreProvider.get();
      instance.blockedKeywordStore = singletonC.blockedKeywordStoreProvider.get();
      instance.blockedAuthorStore = singletonC.blockedAuthorStoreProvider.get();
      instance.blockedArticleStore = singletonC.blockedArticleStoreProvider.get();
    }
  }

  // get() builds a new object on every call. Sharing comes only from the DoubleCheck wrapper the
  // constructor puts around each instance, so calling get() on this class directly would create
  // duplicates.
  public static final class SingletonProvider<T> implements Provider<T> {
    public  final AppComponent singletonC;

    /**
     * Chooses the case in get(); it is set once and never changed.
     */
    public final int id;

    public SingletonProvider(AppComponent singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
      // Every case null-checks appModule before returning, including cases that do
      // not otherwise use it.
      switch (id) {
        case 0:
          // WebLinkList linkList
          Objects.requireNonNull(singletonC.appModule);
          return (T) new WebLinkList();

        case 1:
          // SiteList siteList
          Objects.requireNonNull(singletonC.appModule);
          return (T) new SiteList();

        // The context is checked before appModule, so a missing context fails with the message
        // even when appModule is also null.
        case 2: {
          // AppPreferences appPreferences
          AppModule appModule = singletonC.appModule;
          Context context = singletonC.applicationContextModule.context;
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          Objects.requireNonNull(appModule);
          return (T) new AppPreferences(context);
        }

        // The mapper and preferences come through the cached providers, so all stores share one
        // ObjectMapper and one AppPreferences; asking for a store may build both first.
        case 3: {
          // BookmarkStore bookmarkStore
          AppModule appModule = singletonC.appModule;
          ObjectMapper mapper = singletonC.objectMapperProvider.get();
          AppPreferences preferences = singletonC.appPreferencesProvider.get();
          Objects.requireNonNull(appModule);
          return (T) new BookmarkStore(mapper, preferences);
        }

        case 4:
          // ObjectMapper objectMapper
          Objects.requireNonNull(singletonC.appModule);
          return (T) new ObjectMapper();

        case 5: {
          // BlockedAuthorStore blockedAuthorStore
          AppModule appModule = singletonC.appModule;
          ObjectMapper mapper = singletonC.objectMapperProvider.get();
          AppPreferences preferences = singletonC.appPreferencesProvider.get();
          Objects.requireNonNull(appModule);
          return (T) new BlockedAuthorStore(mapper, preferences);
        }

        case 6: {
          // BlockedArticleStore blockedArticleStore
          AppModule appModule = singletonC.appModule;
          ObjectMapper mapper = singletonC.objectMapperProvider.get();
          AppPreferences preferences = singletonC.appPreferencesProvider.get();
          Objects.requireNonNull(appModule);
          return (T) new BlockedArticleStore(mapper, preferences);
        }

        // Needs the application context like case 2, with the same order of null checks.
        case 7: {
          // ImageNameGenerator imageNameGenerator
          AppModule appModule = singletonC.appModule;
          Context context = singletonC.applicationContextModule.context;
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          Objects.requireNonNull(appModule);
          return (T) new ImageNameGenerator(context);
        }

        case 8:
          // AdBlockRules adBlockRules
          Objects.requireNonNull(singletonC.appModule);
          return (T) new AdBlockRules();

        case 9: {
          // BlockedKeywordStore blockedKeywordStore
          AppModule appModule = singletonC.appModule;
          ObjectMapper mapper = singletonC.objectMapperProvider.get();
          AppPreferences preferences = singletonC.appPreferencesProvider.get();
          Objects.requireNonNull(appModule);
          return (T) new BlockedKeywordStore(mapper, preferences);
        }

        // The SiteList passed here is the same instance MyApplication.siteList receives in
        // injectApplication.
        case 10: {
          // SiteManager siteManager
          AppModule appModule = singletonC.appModule;
          ObjectMapper mapper = singletonC.objectMapperProvider.get();
          SiteList siteList = singletonC.siteListProvider.get();
          AppPreferences preferences = singletonC.appPreferencesProvider.get();
          Objects.requireNonNull(appModule);
          return (T) new SiteManager(mapper, siteList, preferences);
        }

        case 11: {
          // HistoryStore historyStore
          AppModule appModule = singletonC.appModule;
          ObjectMapper mapper = singletonC.objectMapperProvider.get();
          AppPreferences preferences = singletonC.appPreferencesProvider.get();
          Objects.requireNonNull(appModule);
          return (T) new HistoryStore(mapper, preferences);
        }

        case 12:
          // EventChannel<SettingEvent> settingEvents
          Objects.requireNonNull(singletonC.appModule);
          return (T) new EventChannel<>();
        default: throw new AssertionError(id);
      }

    }
  }
}
