package app.lurker.ui;

import android.content.Context;

import com.gmail.ecogeo.library.lurker.MainActivity_;

import contextaware.ContextAvailableListener;

/**
 * Injects MainActivity_ once its context is available.
 */
public class MainActivityContextListener implements ContextAvailableListener {
    public final HiltMainActivity activity;

    public MainActivityContextListener(HiltMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity_) activity);
        }
    }
}
