/*
 * Injects a PrivacyCleanActivity once its context becomes available, through the component
 * returned by generatedComponent cast to PrivacyCleanActivityInjector.
 */
package app.lurker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gmail.ecogeo.library.lurker.PrivacyCleanActivity;

public class PrivacyCleanActivityInjectorListener implements OnContextAvailableListener {
    public final PrivacyCleanActivityBase activity;

    public PrivacyCleanActivityInjectorListener(PrivacyCleanActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a later context callback on the same activity
            // skips injection.
            this.activity.injected = true;
            ((PrivacyCleanActivityInjector) this.activity.generatedComponent())
                    .inject((PrivacyCleanActivity) this.activity);
        }
    }
}
