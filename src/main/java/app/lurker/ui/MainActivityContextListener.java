/*
 * Injects the main activity the first time its context becomes available, reading and setting the
 * activity's injected flag so that later callbacks do nothing.
 */
package app.lurker.ui;

import android.content.Context;

import com.gmail.ecogeo.library.lurker.MainActivity_;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects MainActivity_ once its context is available.
 */
public class MainActivityContextListener implements OnContextAvailableListener {
    public final HiltMainActivity activity;

    public MainActivityContextListener(HiltMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before injecting, so a later callback finds it true and returns.
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity_) activity);
        }
    }
}
