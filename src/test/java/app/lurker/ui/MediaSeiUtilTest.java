package app.lurker.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.internal.ByteParser;

import com.google.android.gms.internal.ads.er;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaSeiUtilTest {
    static final class CaptionOutput implements er {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        long timeUs;
        int size;

        @Override
        public void a(ByteParser parser, int length) {
            for (int i = 0; i < length; i++) {
                data.write(parser.readUnsignedByte());
            }
        }

        @Override
        public void b(long timeUs, int flags, int size, int offset, Object cryptoData) {
            this.timeUs = timeUs;
            this.size = size;
        }
    }

    @Test
    public void readsTheCaptionOfAnAtscSei() {
        byte[] sei = {
                1, 1, 0,                    // another payload (type 1, one byte), skipped
                4, 16,                      // user data registered by ITU-T T.35, 16 bytes
                (byte) 181, 0, 49,          // country: USA, provider: ATSC
                'G', 'A', '9', '4', 3,      // "GA94", cc_data
                0x42, (byte) 0xFF,          // process_cc_data, two constructs; reserved
                (byte) 0xFC, 0x14, 0x20, (byte) 0xFD, (byte) 0x80, (byte) 0x80,
                (byte) 0x80                 // rbsp trailing bits
        };
        CaptionOutput first = new CaptionOutput();
        CaptionOutput second = new CaptionOutput();
        MediaSeiUtil.consumeSeiNalUnits(1000L, new ByteParser(sei), new er[]{first, second});
        byte[] expected = {(byte) 0xFC, 0x14, 0x20, (byte) 0xFD, (byte) 0x80, (byte) 0x80};
        assertArrayEquals(expected, first.data.toByteArray());
        assertArrayEquals(expected, second.data.toByteArray());
        assertEquals(1000L, first.timeUs);
        assertEquals(6, first.size);
    }
}
