// Stand-in: ExoPlayer's TrackOutput as bundled in play-services-ads, where CEA captions go.
package adsinternal;

import app.internal.ByteParser;

public interface TrackOutput {
    /** Takes length bytes of sample data from data. */
    void sampleData(ByteParser data, int length);

    /** Marks the sample: time, flags, size, offset back from the end of the data, crypto data. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
