package compat.util;

import android.database.Cursor;
import android.os.Binder;

import binder.BinderCall;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper methods for database cursors, binder calls and MIME types.
 */
public class AndroidCompat {

    /**
     * Safely retrieves the column index from a database cursor.
     * 
     * @param cursor the database cursor
     * @param columnName the name of the column
     * @return the column index
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Falls back to the backtick-quoted name, e.g. order becomes `order`. If neither name
        // exists, getColumnIndexOrThrow throws IllegalArgumentException.
        return cursor.getColumnIndexOrThrow("`" + columnName + "`");
    }

    /**
     * Executes a task, retrying it with a cleared calling identity
     * if a SecurityException is thrown.
     * 
     * @param task the task to be executed
     * @return the result of the task
     */
    public static Object callWithClearedIdentity(BinderCall task) {
        try {
            // The first attempt runs with the caller's identity. Only a SecurityException leads to
            // one retry under this process's identity; a second one propagates.
            return task.call();
        } catch (SecurityException e) {
            // Clear the calling identity if a SecurityException is thrown
            long identityToken = Binder.clearCallingIdentity();
            // The restore sits in finally so a failing retry never leaves the identity cleared.
            try {
                // Retry the task with the cleared identity
                return task.call();
            } finally {
                // Restore the original calling identity
                Binder.restoreCallingIdentity(identityToken);
            }
        }
    }

    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(getMimeMajorType(mimeType));
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMimeMajorType(mimeType));
    }

    /**
     * Returns the part before the first slash, e.g. video/mp4 gives video. Null gives null, so the
     * audio and video checks return false. A value with no slash throws, and that also reaches
     * both checks.
     */
    public static String getMimeMajorType(String mimeType) {
        if (mimeType == null) {
            return null;
        }

        int separatorIndex = mimeType.indexOf('/');
        if (separatorIndex == -1) {
            throw new IllegalArgumentException("Invalid mime type: " + mimeType);
        }
        return mimeType.substring(0, separatorIndex);
    }

    public static final <T> Continuation<T> toFlowOrNull(Continuation<? super T> callback) {
        Intrinsics.checkNotNullParameter(callback, "<this>");
        return null;
    }
}
