// Stand-in: ExoPlayer's Allocation (upstream; ExoPlayer is not served), a
// pooled byte block; BufferTable type 1 pools it.
package shared;

public final class BufferBlock {
    public final byte[] data;
    public final int offset;

    public BufferBlock(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
