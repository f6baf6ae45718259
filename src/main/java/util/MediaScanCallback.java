/*
 * Serves as a shared scan listener that only logs the scanned path and its URI at debug level.
 */
package util;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs the end of a media scan.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanCallback LISTENER = new MediaScanCallback();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan fails, and concatenation then logs "null".
        Log.d("LURKER", "미디어 스캔 완료 : " + path + " => " + uri);
    }
}
