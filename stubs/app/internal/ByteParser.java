// Stand-in: ExoPlayer's ParsableByteArray, a read cursor over bytes (big-endian), here over a ByteBuffer.
package app.internal;

import java.nio.ByteBuffer;

public final class ByteParser {
    private final ByteBuffer buffer;

    public ByteParser(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    public int bytesLeft() {
        return buffer.remaining();
    }

    public int limit() {
        return buffer.limit();
    }

    public int getPosition() {
        return buffer.position();
    }

    public void setPosition(int position) {
        buffer.position(position);
    }

    public void skipBytes(int count) {
        buffer.position(buffer.position() + count);
    }

    public int readUnsignedByte() {
        // Throws past the limit; ParsableByteArray reads on unchecked to the array's end.
        return buffer.get() & 0xFF;
    }

    public int readUnsignedShort() {
        return buffer.getShort() & 0xFFFF;
    }

    public int readInt() {
        return buffer.getInt();
    }
}
