package app.installation;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * With the 0111 header, the first character's 6 bits are 0111xx. These are Base64 values 28 to 31,
 * so every generated FID starts with c, d, e or f and is 22 characters long.
 */
public class FidGenerator {
    /** Header bits 0111 placed in the first 4 bits of the FID. */
    public static final byte FID_HEADER_BITS = Byte.parseByte("01110000", 2);

    /** Used to derive the FID by setting the 4 FID header bits to 0. */
    public static final byte FID_MASK_BITS = Byte.parseByte("00001111", 2);

    public FidGenerator() {}

    /** Creates a new FID. */
    public String generateFid() {
        // A 128 bit UUID is used to generate the FID.
        UUID uuid = UUID.randomUUID();
        // 16 bytes hold the UUID and one spare byte keeps a copy of byte 0.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[17]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        // 17 bytes encode to 23 characters. The first 22 carry 132 bits: bytes 0–15 plus the top 4
        // bits of byte 16. Those top 4 bits are the original top bits of byte 0, so all 128 random
        // bits survive the header overwrite.
        byte[] uuidBytesWithExtraStorage = buffer.array();

        // Keep a copy of the first byte in the spare last byte before its first 4 bits are replaced.
        uuidBytesWithExtraStorage[16] = uuidBytesWithExtraStorage[0];

        // Set uuidBytesWithExtraStorage[0]'s first 4 bits to 0111.
        uuidBytesWithExtraStorage[0] =
                (byte) (FID_HEADER_BITS | (FID_MASK_BITS & uuidBytesWithExtraStorage[0]));

        // URL-safe Base64 without padding or line wraps; the first 22 characters form the FID.
        return new String(
                Base64.encode(uuidBytesWithExtraStorage, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                Charset.defaultCharset())
                .substring(
                        0, 22);
    }
}
