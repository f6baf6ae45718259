/*
 * Checks AndroidCompat's MIME helpers, which split on the major type and reject a type with no
 * slash, and getColumnIndexSafe, which also matches a column stored with backtick quotes.
 */
package compat.util;

import static org.junit.Assert.*;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {
    @Test
    public void tellsMimeTypesApart() {
        assertTrue(AndroidCompat.isAudioMimeType("audio/mp4a-latm"));
        assertFalse(AndroidCompat.isAudioMimeType("video/avc"));
        assertTrue(AndroidCompat.isVideoMimeType("video/avc"));
        // A null type is not a video type; it gives false rather than an exception.
        assertFalse(AndroidCompat.isVideoMimeType(null));
        assertThrows(IllegalArgumentException.class, () -> AndroidCompat.getMimeMajorType("avc"));
    }

    @Test
    public void findsPlainAndQuotedColumns() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`order`"});
        assertEquals(0, AndroidCompat.getColumnIndexSafe(cursor, "id"));
        // "order" finds the column named with backtick quotes at index 1.
        assertEquals(1, AndroidCompat.getColumnIndexSafe(cursor, "order"));
        // A column that is absent throws instead of returning -1.
        assertThrows(IllegalArgumentException.class, () -> AndroidCompat.getColumnIndexSafe(cursor, "name"));
    }
}
