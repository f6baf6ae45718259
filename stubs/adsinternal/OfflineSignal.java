// Stand-in: the ads SDK's internal offline-signal message, whose schema isn't known here.
// parseFrom parses it: it walks the protobuf wire format, refuses malformed or truncated data
// (InvalidProtocolBufferException, as the SDK's parser does) and keeps the message's bytes.
package adsinternal;

public final class OfflineSignal {
    public final byte[] bytes;

    private OfflineSignal(byte[] bytes) {
        this.bytes = bytes;
    }

    public static OfflineSignal parseFrom(byte[] data) throws InvalidProtocolBufferException {
        if (data == null) {
            throw new InvalidProtocolBufferException("Protocol message had no data.");
        }
        int[] at = {0};
        while (at[0] < data.length) {
            long tag = varint(data, at);
            long length;
            switch ((int) (tag & 7)) {
                case 0:
                    varint(data, at);
                    length = 0;
                    break;
                case 1:
                    length = 8;
                    break;
                case 2:
                    length = varint(data, at);
                    break;
                case 5:
                    length = 4;
                    break;
                // Unlike protobuf's parser, which accepts the group wire types 3 and 4, this stub
                // refuses them.
                default:
                    throw new InvalidProtocolBufferException("Protocol message had an invalid wire type.");
            }
            if ((tag >>> 3) == 0) {
                throw new InvalidProtocolBufferException("Protocol message had an invalid tag (zero).");
            }
            if (length < 0 || length > data.length - at[0]) {
                throw new InvalidProtocolBufferException("Protocol message was truncated.");
            }
            at[0] += (int) length;
        }
        return new OfflineSignal(data);
    }

    private static long varint(byte[] data, int[] at) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (at[0] >= data.length) {
                throw new InvalidProtocolBufferException("Protocol message was truncated.");
            }
            byte b = data[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("Protocol message had a malformed varint.");
    }
}
