package app.lurker.ui;

import app.support.Callback;

import com.gmail.ecogeo.library.lurker.SiteComposeActivity;

/**
 * Only keeps the compose activity it was built for.
 */
public class SiteComposeActivityHelper extends Callback {
    public final SiteComposeActivity activity;

    public SiteComposeActivityHelper(SiteComposeActivity activity) {
        this.activity = activity;
    }
}
