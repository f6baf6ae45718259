/*
 * Opens a content URI read-only only to read its size, and closes the descriptor afterwards.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Size of a file behind a content URI.
 */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static long getFileSize(Context context, Uri uri) throws IOException {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (descriptor == null) {
                throw new IOException("No file: " + uri);
            }
            // getStatSize returns -1 when the size is unknown, such as for a pipe or socket.
            return descriptor.getStatSize();
        }
    }
}
