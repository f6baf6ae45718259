/*
 * Builds AlertDialogs whose OK button runs an Action through ConfirmClickListener and whose Cancel
 * button only dismisses; the resource variants resolve strings first, and show also displays the
 * dialog.
 */
package app.common;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.ConfirmClickListener;
import app.util.Action;

/**
 * A yes/no dialog whose yes runs an action.
 */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    public static AlertDialog create(Context context, String title, String message, Action action) {
        // Cancel gets a null listener, so tapping it just closes the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(action, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static AlertDialog createFromResources(Context context, int titleRes, int messageRes, Action action) {
        return create(context, context.getString(titleRes), context.getString(messageRes), action);
    }

    /**
     * Shows the dialog; a titleRes of -1 gives none.
     */
    public static AlertDialog show(Context context, int titleRes, int messageRes, Action action) {
        // With -1 no title resource is resolved, and the null title leaves the dialog untitled.
        AlertDialog dialog = create(context, titleRes == -1 ? null : context.getString(titleRes),
                context.getString(messageRes), action);
        dialog.show();
        return dialog;
    }
}
