/*
 * Builds a send intent for one image and launches it through the system chooser.
 */
package util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gmail.ecogeo.coinlurker.R;

/**
 * Sends an image to another app.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    /**
     * Opens the share chooser for the image behind a content URI, granting the receiver read
     * access. The context may be the application's, so the chooser starts in a new task.
     */
    public static void shareImage(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The clip data carries the URI, so the read grant follows the intent through the chooser
        // to the receiver, not just the extra.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getText(R.string.eco_share_with));
        // NEW_TASK lets an application context start the chooser. The read grant is repeated on
        // the chooser intent itself.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser);
    }
}
