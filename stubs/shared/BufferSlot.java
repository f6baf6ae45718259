// Stand-in: the second bundled copy of ExoPlayer's Allocation; BufferTable type 2 pools it.
package shared;

public final class BufferSlot {
    public final byte[] data;
    public final int offset;

    public BufferSlot(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
