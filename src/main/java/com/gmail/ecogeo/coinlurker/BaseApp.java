package com.gmail.ecogeo.coinlurker;

import app.base.BaseApplication;

import components.ApplicationInjector;

import app.lurker.ui.AppModule;

import appcontext.ContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import owner.GeneratedComponentOwner;

import supplier.ComponentSource;

public abstract class BaseApp extends BaseApplication implements GeneratedComponentOwner {
  /**
   * Built once per application instance; its ComponentSource makes the AppComponent.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSource() {
        @Override
        public Object get() {
          return new AppComponent(new ContextModule(BaseApp.this), new AppModule(0), null);
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs before super.onCreate, so MyApplication's fields are already set when the base
   * class starts. This must be a MyApplication, and the component must be an ApplicationInjector, or a
   * cast throws.
   */
  @Override
  public void onCreate() {
      ((ApplicationInjector)componentManager.generatedComponent())
                .injectApplication((MyApplication)this);
    super.onCreate();
  }
}
