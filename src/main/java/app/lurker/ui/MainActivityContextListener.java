package app.lurker.ui;

import android.content.Context;

import com.gmail.ecogeo.library.lurker.MainActivity_;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects MainActivity_ once its context is available.
 */
public class MainActivityContextListener implements OnContextAvailableListener {
    public final HiltTabActivityBase activity;

    public MainActivityContextListener(HiltTabActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityCallback) activity.generatedComponent()).onMainActivityReady((MainActivity_) activity);
        }
    }
}
