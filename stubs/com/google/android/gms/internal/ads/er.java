// Stand-in: ExoPlayer's TrackOutput as bundled in play-services-ads, where CEA captions go.
package com.google.android.gms.internal.ads;

import app.internal.ByteParser;

public interface er {
    /** Takes length bytes of sample data from data. */
    void a(ByteParser data, int length);

    /** Marks the sample: time, flags, size, offset back from the end of the data, crypto data. */
    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
