/*
 * Builds an in-memory SQLite database with the two tables that the CompatUtils helpers read, fills
 * them with proto rows and named statistics, and checks what the helpers return. A second test
 * passes ad sizes through toAdSizes and back through toRequestInfo.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import adsinternal.AdSizeInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {

    @Test
    public void adDatabaseHelpersReadStoredRows() {
        // A null path gives an in-memory database, which is gone once it is closed.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_contents (serialized_proto_data BLOB)");
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");

        ContentValues signal = new ContentValues();
        // field 1 = varint 150, field 2 = "hi"
        signal.put("serialized_proto_data", new byte[]{0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'});
        db.insert("offline_signal_contents", null, signal);
        ContentValues truncated = new ContentValues();
        // The length byte asks for more bytes than the row holds, so this row cannot be parsed.
        truncated.put("serialized_proto_data", new byte[]{0x12, 0x05, 'h'});
        db.insert("offline_signal_contents", null, truncated);

        ContentValues total = new ContentValues();
        total.put("statistic_name", "total_requests");
        total.put("value", 7);
        db.insert("offline_signal_statistics", null, total);
        ContentValues last = new ContentValues();
        last.put("statistic_name", "last_successful_request_time");
        last.put("value", 1700000000123L);
        db.insert("offline_signal_statistics", null, last);

        // The truncated row is skipped.
        assertEquals(1, CompatUtils.readSignals(db).size());
        // The int argument picks the result: 1 gives the stored 7, and 0 gives 0.
        assertEquals(7, CompatUtils.readStatisticInt(db, 1));
        assertEquals(0, CompatUtils.readStatisticInt(db, 0));
        // The long statistic is read back whole, without narrowing to int.
        assertEquals(1700000000123L, CompatUtils.readStatisticLong(db));
        db.close();
    }

    @Test
    public void adSizesConvertBothWays() {
        // A 320 by 50 size keeps its width and height through both conversions.
        AdSizeInfo banner = CompatUtils.toRequestInfo(CompatUtils.toAdSizes(
                RuntimeEnvironment.getApplication(), Arrays.asList(new AdSizeInfo(320, 50, false))));
        assertEquals(320, banner.width);
        assertEquals(50, banner.height);

        // A fluid size keeps its fluid flag; its width and height are not checked.
        AdSizeInfo fluid = CompatUtils.toRequestInfo(CompatUtils.toAdSizes(
                RuntimeEnvironment.getApplication(), Arrays.asList(new AdSizeInfo(0, 0, true))));
        assertTrue(fluid.fluid);
    }
}
