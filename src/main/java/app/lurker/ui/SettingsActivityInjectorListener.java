/*
 * Injects a SettingsActivity once its context becomes available, through the component returned by
 * generatedComponent cast to SettingsActivityInjector.
 */
package app.lurker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gmail.ecogeo.library.lurker.SettingsActivity;

public class SettingsActivityInjectorListener implements OnContextAvailableListener {
    public final SettingsActivityBase activity;

    public SettingsActivityInjectorListener(SettingsActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // Setting the flag first means a repeated context callback on the same activity does
            // not inject twice.
            this.activity.injected = true;
            ((SettingsActivityInjector) this.activity.generatedComponent()).inject(
                    (SettingsActivity) this.activity);
        }
    }
}
