// Stand-in: FlatBuffers' shared Utf8 default instance, which BufferTable's table accessors share.
package buffer.table;

public final class PoolHolder {
    public static PoolHolder INSTANCE;
}
