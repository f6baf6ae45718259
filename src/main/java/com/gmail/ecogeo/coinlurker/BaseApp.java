package com.gmail.ecogeo.coinlurker;

import app.base.BaseApplication;

import components.ApplicationInjector;

import app.lurker.ui.AppModule;

import appcontext.ContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApp extends BaseApplication implements GeneratedComponentManager<Object> {
  /**
   * Built once per application instance; its ComponentSupplier makes the AppComponent.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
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
