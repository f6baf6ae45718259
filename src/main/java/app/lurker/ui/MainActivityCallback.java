package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.MainActivity_;

/**
 * Callback that receives the main activity.
 */
public interface MainActivityCallback {
  /**
   * Called with the MainActivity_ instance the callback concerns.
   */
  public void onMainActivityReady(MainActivity_ mainActivity);
}
