/*
 * Injects a SiteComposeActivity once its context becomes available, through the component returned
 * by generatedComponent cast to SiteComposeActivityInjector.
 */
package app.lurker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gmail.ecogeo.library.lurker.SiteComposeActivity;

public class SiteComposeActivityInjectorListener implements OnContextAvailableListener {
    public final SiteComposeActivityBase activity;

    public SiteComposeActivityInjectorListener(SiteComposeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a later context callback on the same activity
            // skips injection.
            this.activity.injected = true;
            ((SiteComposeActivityInjector) this.activity.generatedComponent())
                    .inject((SiteComposeActivity) this.activity);
        }
    }
}
