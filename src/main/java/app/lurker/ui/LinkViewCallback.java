package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.LinkViewActivity;

/**
 * A callback that receives a LinkViewActivity.
 */
public interface LinkViewCallback {
  /**
   * Called with the LinkViewActivity instance the callback concerns.
   */
  public void onLinkViewReady(LinkViewActivity linkViewActivity);
}
