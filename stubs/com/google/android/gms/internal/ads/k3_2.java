// Stand-in: the ads SDK's internal offline-signal message (obfuscated k3_2), whose schema isn't
// known here. D parses it: it walks the protobuf wire format, refuses malformed or truncated data
// (i5.t41, as the SDK's parser does) and keeps the message's bytes.
package com.google.android.gms.internal.ads;

import i5.t41;

public final class k3_2 {
    public final byte[] bytes;

    private k3_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static k3_2 D(byte[] data) throws t41 {
        if (data == null) {
            throw new t41("Protocol message had no data.");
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
                default:
                    throw new t41("Protocol message had an invalid wire type.");
            }
            if ((tag >>> 3) == 0) {
                throw new t41("Protocol message had an invalid tag (zero).");
            }
            if (length < 0 || length > data.length - at[0]) {
                throw new t41("Protocol message was truncated.");
            }
            at[0] += (int) length;
        }
        return new k3_2(data);
    }

    private static long varint(byte[] data, int[] at) throws t41 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (at[0] >= data.length) {
                throw new t41("Protocol message was truncated.");
            }
            byte b = data[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new t41("Protocol message had a malformed varint.");
    }
}
