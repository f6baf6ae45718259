/*
 * Parses SEI payloads and passes closed-caption bytes to track outputs. consumeSeiNalUnits reads
 * each payload's type and size with readPayloadSize, and sends those that pass the header checks
 * to consumeCaptionPayload, which writes the same bytes to every output. isFipsCompatible, apart
 * from the parsing, reports whether a key format fits the FIPS-only setting.
 */
package app.lurker.ui;

import android.util.Log;

import app.internal.ByteParser;
import app.internal.FipsUtil;

import adsinternal.TrackOutput;

import java.util.logging.Level;

/**
 * 動画再生でSEIタグにCC情報持つ場合に表示するユーティリティー
 * Util methods for handling CEA-608/708 messages.
 */

public final class MediaSeiUtil {

    /** NAL Unit を消費 */
    public static void consumeSeiNalUnits(long presentationTimeUs, ByteParser seiBuffer, TrackOutput[] outputs) {
        while (seiBuffer.bytesLeft() > 1 /* last byte will be rbsp_trailing_bits */) {
            int payloadType = readPayloadSize(seiBuffer);
            int payloadSize = readPayloadSize(seiBuffer);
            int nextPayloadPosition = seiBuffer.getPosition() + payloadSize;
            // A size of -1 means the bytes ran out while it was being read; either that or a size
            // past the remaining bytes makes the rest of the unit be skipped.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1); // user_data_flag
                }

                boolean messageIsSupportedCeaCaption =
                        countryCode == 181
                                && (providerCode == 49 || providerCode == 47)
                                && userDataTypeCode == 3;
                if (providerCode == 49) {
                    // MPEG-2 or MPEG-4 user data.
                    messageIsSupportedCeaCaption &= userIdentifier == 1195456820; // "GA94"
                }
                if (messageIsSupportedCeaCaption) {
                    consumeCaptionPayload(presentationTimeUs, seiBuffer, outputs);
                }
            }

            // Resumes from the position computed before parsing, however far consumeCaptionPayload
            // read.
            seiBuffer.setPosition(nextPayloadPosition);
        }

    }

    public static void consumeCaptionPayload(
            long presentationTimeUs, ByteParser captionBuffer, TrackOutput[] outputs) {
        int processIndicatorAndCCCount = captionBuffer.readUnsignedByte();
        if ((processIndicatorAndCCCount & 0x40) == 0) {
            // process_cc equals zero.
            return;
        }
        captionBuffer.skipBytes(1); // reserved
        // The low five bits count caption entries of three bytes each; a first byte of 0x45 has
        // the 0x40 bit set and gives 5 * 3 = 15 bytes.
        int count = (processIndicatorAndCCCount & 31) * 3;
        int currentOffset = captionBuffer.getPosition();
        for (TrackOutput output : outputs) {
            // Rewinding makes each output read the same bytes from the same start.
            captionBuffer.setPosition(currentOffset);
            output.sampleData(captionBuffer, count);
            // Metadata is written only when the timestamp differs from this constant; the sample
            // data is written either way.
            if (presentationTimeUs != -9223372036854775807L) {
                output.sampleMetadata(presentationTimeUs, 1, count, 0, null);
            }
        }
    }

    /**
     * Read the sei payload size value and return.
     *
     * @param data the frame payload
     * @return Returns the size of the value read. A value of -1 means that the buffer is end.
     */
    public static int readPayloadSize(ByteParser data) {
        int payloadSize = 0;
        while (true) {
            if (data.bytesLeft() == 0) {
                return -1; // Malformed SEI NAL unit.
            }
            int currentByte = data.readUnsignedByte();
            // Sizes add up across 0xFF bytes: the bytes 0xFF, 0x10 give 255 + 16 = 271, and a
            // single 0x00 gives 0.
            payloadSize += currentByte;
            if (currentByte != 0xFF) { // 0xFF can be used as an extension byte.
                break;
            }
        }
        return payloadSize;
    }

    /**
     * Format 1 passes only outside FIPS-only mode; other formats pass outside it, and inside it
     * only when Conscrypt reports a FIPS build.
     */
    public static boolean isFipsCompatible(int appKeyFormat) {
        switch (appKeyFormat) {
            case 1:
                return !FipsUtil.isFipsOnly();
            default:
                // In FIPS-only mode, require a Conscrypt FIPS build.
                if (FipsUtil.isFipsOnly()) {
                    Boolean fipsBuild;
                    try {
                        fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt")
                                .getMethod("isBoringSslFIPSBuild").invoke(null);
                    } catch (Exception e) {
                        FipsUtil.logger.logp(Level.INFO,
                                "com.google.crypto.tink.config.internal.TinkFipsUtil",
                                "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                                "Conscrypt is not available or does not support checking for FIPS build.");
                        // Any reflection failure, including Conscrypt being absent, counts as no
                        // FIPS build, so the method returns false.
                        fipsBuild = Boolean.FALSE;
                    }
                    if (!fipsBuild) {
                        return false;
                    }
                }
                return true;
        }
    }
}
