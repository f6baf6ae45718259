/*
 * Handles the save click in three steps: it renumbers the adapter's rows, saves them through the
 * activity's site manager, and on success hands off to ActionDispatcher. The activity's
 * siteAdapter and siteManager must be set before a click.
 */
package screens;

import android.util.Log;
import android.view.View;

import com.gmail.ecogeo.library.lurker.SiteComposeActivity;

import java.io.IOException;
import java.util.List;

import app.dispatch.ActionDispatcher;
import app.sites.SiteOrder;

/**
 * The save button of the site order screen: stores the list as it stands, then closes the screen
 * with RESULT_OK.
 */
public final class SiteSaveClickListener implements View.OnClickListener {

    public final SiteComposeActivity activity;

    public SiteSaveClickListener(SiteComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<SiteOrder> items = activity.siteAdapter.getItemList();
        // SiteManager.loadItems sorts by order, so each row's position becomes its order.
        for (int i = 0; i < items.size(); ++i) {
            // Example: rows arranged as C, A, B receive orders 0, 1, 2 in that sequence.
            items.get(i).order = i;
        }
        try {
            activity.siteManager.saveItems(items);
        } catch (IOException e) {
            // Nothing was stored, so the screen stays open and no result is given.
            Log.e("LURKER", "사이트 구성 저장 실패 : " + e.getMessage(), e);
            return;
        }
        // Reached only when saveItems returned without an IOException.
        new ActionDispatcher(activity).call();
    }
}
