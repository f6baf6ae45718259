/*
 * Holds a SiteComposeActivity for drag-list callbacks; it overrides none of
 * DragListCallbackAdapter's methods.
 */
package app.lurker.ui;

import com.woxthebox.draglistview.DragListView.DragListCallbackAdapter;

import com.gmail.ecogeo.library.lurker.SiteComposeActivity;

public class SiteComposeActivityHelper extends DragListCallbackAdapter {
    public final SiteComposeActivity activity;

    public SiteComposeActivityHelper(SiteComposeActivity activity) {
        this.activity = activity;
    }
}
