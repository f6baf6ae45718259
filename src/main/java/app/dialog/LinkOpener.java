/*
 * Starts an ACTION_VIEW intent for a URL string, adding the new-task flag outside an Activity and
 * logging instead of throwing when no app can open it.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a URL in the app that handles it, usually the browser.
 */
public final class LinkOpener {

    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A context that is not an Activity can only start another app in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the URL, only a debug line is written; the caller is not
            // told.
            Log.d("ECOGEO", "링크를 열 앱 없음 : " + url);
        }
    }
}
