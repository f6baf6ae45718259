package com.gmail.ecogeo.coinlurker;

import app.base.BaseApplication;

import components.ApplicationInjector;

import dagger.hilt.android.internal.managers.d_2;

import owner.GeneratedComponentOwner;

import supplier.ComponentSource;

public abstract class BaseApp extends BaseApplication implements GeneratedComponentOwner {
  /**
   * Built once per application instance, with an empty ComponentSource.
   */
  public final d_2 componentManager =
      new d_2(new ComponentSource() {});

  @Override
  public final Object generatedComponent() {
    return componentManager.e();
  }

  /**
   * Injection runs before super.onCreate, so MyApplication's fields are already set when the base
   * class starts. This must be a MyApplication, and e() must return an ApplicationInjector, or a
   * cast throws.
   */
  @Override
  public void onCreate() {
      ((ApplicationInjector)componentManager.e())
                .injectApplication((MyApplication)this);
    super.onCreate();
  }
}
