package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.AppUseContractActivity;

/**
 * A callback that receives an AppUseContractActivity.
 */
public interface AppUseContractCallback {
  /**
   * Called with the AppUseContractActivity instance the callback concerns.
   */
  public void onContractReady(AppUseContractActivity appUseContractActivity);
}
