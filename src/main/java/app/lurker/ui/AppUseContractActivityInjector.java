package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.AppUseContractActivity;

/**
 * Injects the dependencies of an AppUseContractActivity.
 */
public interface AppUseContractActivityInjector {
  /**
   * Called with the AppUseContractActivity whose fields are to be injected.
   */
  public void inject(AppUseContractActivity appUseContractActivity);
}
