/*
 * Writes four numbered fields with ParcelVersionedParcel, rewinds the same Parcel and reads them
 * back by field id. Ids that were never written must give back the default passed to the read
 * call.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    @Test
    public void readsBackTheFieldsWrittenAndDefaultsTheMissingOnes() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.writeInt(7, 1);
        out.writeString("text", 2);
        out.writeLong(1L << 40, 3);
        // Offset 1 and length 2 of {1, 2, 3, 4} write only {2, 3}, which is what field 5 reads
        // back.
        out.writeByteArray(new byte[]{1, 2, 3, 4}, 1, 2, 5);
        out.closeField();

        // Reading starts from position 0, where the writing began.
        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        assertEquals(7, in.readInt(0, 1));
        assertEquals("text", in.readString(null, 2));
        assertEquals(1L << 40, in.readLong(0, 3));
        // Field 4 was never written, so the default -1.5 comes back, and field 5 after it is still
        // found.
        assertEquals(-1.5, in.readDouble(-1.5, 4), 0);
        assertArrayEquals(new byte[]{2, 3}, in.readByteArray(null, 5));
        assertEquals(-1, in.readInt(-1, 6));
        parcel.recycle();
    }
}
