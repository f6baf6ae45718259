package app.lurker.ui;

import com.gmail.ecogeo.library.lurker.LocalImageViewerActivity;

public interface LocalImageCallback {
  /**
   * Called with the LocalImageViewerActivity instance the callback concerns.
   */
  public void onLocalImageViewerReady(LocalImageViewerActivity localImageViewerActivity);
}
