/*
 * Shows short-duration messages, falling back from a view to a context.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * A short message: a Snackbar on the given view, else a Toast.
 */
public final class Messages {
    private Messages() {
    }

    public static void show(Context context, View anchorView, String message) {
        // A Snackbar needs a view to find its parent layout. Without one, the Toast needs only the
        // context, which must then be non-null.
        if (anchorView != null) {
            Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
