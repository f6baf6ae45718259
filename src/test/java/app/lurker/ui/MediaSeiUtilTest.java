/*
 * Feeds one SEI payload through MediaSeiUtil.consumeSeiNalUnits. An anonymous TrackOutput captures
 * the bytes that sampleData writes and the time that sampleMetadata receives.
 */
package app.lurker.ui;

import static org.junit.Assert.*;

import app.internal.ByteParser;

import adsinternal.TrackOutput;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSeiUtilTest {
    /**
     * Collects every byte written, in order, across all sampleData calls.
     */
    final ByteArrayOutputStream data = new ByteArrayOutputStream();
    long timeUs;

    @Test
    public void readsTheCaptionOfAnAtscSei() {
        byte[] sei = {
                1, 1, 0,                             // another payload, skipped
                4, 16, (byte) 181, 0, 49,            // 16 bytes of T.35 user data, USA, ATSC
                'G', 'A', '9', '4', 3, 0x42, -1,     // cc_data: two constructs
                -4, 0x14, 0x20, -3, -128, -128, -128 // the constructs; trailing bits
        };
        // Only the ATSC payload reaches the output; the payload before it is stepped over by its
        // size byte.
        MediaSeiUtil.consumeSeiNalUnits(1000L, new ByteParser(sei), new TrackOutput[]{new TrackOutput() {
            public void sampleData(ByteParser parser, int length) {
                for (int i = 0; i < length; i++) {
                    data.write(parser.readUnsignedByte());
                }
            }

            public void sampleMetadata(long time, int flags, int size, int offset, Object cryptoData) {
                timeUs = time;
            }
        }});
        // Two constructs of three bytes each give 2 × 3 = 6 bytes, and the trailing bits byte is
        // left out; the 1000 passed in comes back as the sample time.
        assertArrayEquals(new byte[]{-4, 0x14, 0x20, -3, -128, -128}, data.toByteArray());
        assertEquals(1000L, timeUs);
    }
}
