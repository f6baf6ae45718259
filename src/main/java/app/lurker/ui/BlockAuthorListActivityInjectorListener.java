/*
 * Registered by HiltBlockAuthorListActivity, this listener runs on every context-available
 * callback but injects only on the first. It casts the activity's generated component to
 * BlockAuthorListActivityInjector and injects the activity through it.
 */
package app.lurker.ui;

import android.content.Context;

import com.gmail.ecogeo.library.lurker.BlockAuthorListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the dependencies of a {@link BlockAuthorListActivity} once its context is available.
 */
public class BlockAuthorListActivityInjectorListener implements OnContextAvailableListener {
    @Override
    public void onContextAvailable(Context context) {
        // The flag makes injection run only once per activity, even if the context becomes
        // available again.
        if (activity.injected == false) {
            activity.injected = true;
            // The activity must really be a BlockAuthorListActivity; the declared field type does
            // not guarantee this.
            BlockAuthorListActivityInjector injector = (BlockAuthorListActivityInjector)activity.generatedComponent();
            injector.inject((BlockAuthorListActivity)activity);
        }
    }
  /**
   * Shared state: the listener reads and sets this activity's injected flag and calls its
   * generatedComponent.
   */
  public final HiltBlockAuthorListActivity activity;
  public BlockAuthorListActivityInjectorListener(HiltBlockAuthorListActivity activity)
  {
    this.activity = activity;
  }
}
