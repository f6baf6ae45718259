/*
 * Copies a link string to the system clipboard as plain text and reports the result through
 * on-screen messages. Any RuntimeException from parsing, copying or showing messages is caught. It
 * is then logged and shown as a long toast instead of propagating to the caller.
 */
package app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gmail.ecogeo.coinlurker.R;

import ui.Messages;

public abstract class LinkCopier {

    /**
     * 링크를 클립보드에 복사한다

     * @param context {@link Context}
     * @param anchorView {@link View}
     * @param link {@link String} 최신 표준 URI
     */
    public static void copyLink(final Context context,
                                final View anchorView,
                                final String link) {
        try {
            Uri uri = Uri.parse(link);

            // 클립보드에 복사
            ClipboardManager clipboard = (ClipboardManager) context
                    .getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // With no clipboard service, only a warning is logged; both messages below still
            // appear, including the success message.
            if (clipboard == null) {
                Log.w("ORCHID", "ClipboardManager is not available!");

            } else {
                clipboard.setPrimaryClip(
                        ClipData.newPlainText("링크 복사", uri.toString()));
            }
            // The link text is shown first with a null anchor, then the success message is shown
            // anchored to anchorView.
            Messages.show(context, null, link);

            // 복사 성공 메시지
            Messages.show(context, anchorView, context
                    .getString(R.string.eco_success_copy_link));

        } catch(RuntimeException e) {
            Context appContext = context.getApplicationContext();
            Log.e("ORCHID", appContext.getString(R.string.eco_fail_copy), e);
            Toast.makeText(appContext, R.string.eco_fail_copy,
                    Toast.LENGTH_LONG).show();
        }
    }
}
