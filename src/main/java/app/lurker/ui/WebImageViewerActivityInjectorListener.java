/*
 * Injects a WebImageViewerActivity once its context becomes available, through the component
 * returned by generatedComponent cast to WebImageViewerActivityInjector.
 */
package app.lurker.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.gmail.ecogeo.library.lurker.WebImageViewerActivity;

public class WebImageViewerActivityInjectorListener implements OnContextAvailableListener {
    public final HiltWebImageViewerActivity activity;

    public WebImageViewerActivityInjectorListener(HiltWebImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            // The flag is set before injecting, so a later context callback on the same activity
            // skips injection.
            this.activity.injected = true;
            ((WebImageViewerActivityInjector) this.activity.generatedComponent()).inject(
                    (WebImageViewerActivity) this.activity);
        }
    }
}
