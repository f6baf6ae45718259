package compat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import async.Callback;

@RunWith(RobolectricTestRunner.class)
public class AndroidCompatTest {
    @Test
    public void tellsMimeTypesApart() {
        assertTrue(AndroidCompat.isAudioMimeType("audio/mp4a-latm"));
        assertFalse(AndroidCompat.isAudioMimeType("video/avc"));
        assertTrue(AndroidCompat.isVideoMimeType("video/avc"));
        assertFalse(AndroidCompat.isVideoMimeType(null));
        assertEquals("text", AndroidCompat.getMimeMajorType("text/vtt"));
        assertThrows(IllegalArgumentException.class, () -> AndroidCompat.getMimeMajorType("avc"));
    }

    @Test
    public void findsPlainAndQuotedColumns() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`order`"});
        assertEquals(0, AndroidCompat.getColumnIndexSafe(cursor, "id"));
        assertEquals(1, AndroidCompat.getColumnIndexSafe(cursor, "order"));
        assertThrows(IllegalArgumentException.class, () -> AndroidCompat.getColumnIndexSafe(cursor, "name"));
    }

    @Test
    public void toFlowOrNullChecksItsReceiver() {
        assertNull(AndroidCompat.toFlowOrNull(new Callback<Object>() {
        }));
        assertThrows(NullPointerException.class, () -> AndroidCompat.toFlowOrNull(null));
    }
}
