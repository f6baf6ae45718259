package app.image;

import android.content.Context;

import java.util.Map;
import java.util.TimeZone;

import app.utils.CompatUtils;
import time.DateTime;
import time.NamedZone;
import time.TimeException;
import time.Timestamp;
import time.UtcOffset;
import time.Zone;
import timeformat.TimeFormatter;
import util.StringUtils;

public class ImageNameGenerator {
    public final Context context;

    /**
     * Gives 15 characters: eight date digits, an underscore, six time digits.
     */
    public static final TimeFormatter FORMATTER = TimeFormatter.ofPattern("yyyyMMdd_hhmmss");

    public ImageNameGenerator(Context context) {
        // Keeps the application context, so a generator that lives longer than an Activity doesn't
        // hold on to it.
        this.context = context.getApplicationContext();
    }

    public String createFileName(String prefix, String filename) {
        String name = StringUtils.getFileName(filename);
        // Result is prefix, underscore, timestamp, dot, and the source name's extension.
        StringBuilder sb = new StringBuilder().append(prefix).append("_");

        // Resolve the default time zone, mapping short IDs through the alias map
        String zoneId = TimeZone.getDefault().getID();
        Map<String, String> aliasMap = Zone.ALIAS_MAP;
        CompatUtils.requireNonNull(zoneId, "zoneId");
        CompatUtils.requireNonNull(aliasMap, "aliasMap");
        String alias = aliasMap.get(zoneId);
        if (alias != null) {
            zoneId = alias;
        }
        CompatUtils.requireNonNull(zoneId, "zoneId");
        Zone zone;
        // "Z" alone means UTC; any other single-character ID is rejected.
        if (zoneId.equals("Z")) {
            zone = UtcOffset.UTC;
        } else {
            if (zoneId.length() == 1) {
                throw new TimeException("Invalid zone: " + zoneId);
            }
            if (!zoneId.startsWith("+") && !zoneId.startsWith("-")) {
                if (!zoneId.equals("UTC") && !zoneId.equals("GMT") && !zoneId.equals("UT")) {
                    if (!zoneId.startsWith("UTC+") && !zoneId.startsWith("GMT+") && !zoneId.startsWith("UTC-")
                            && !zoneId.startsWith("GMT-")) {
                        if (!zoneId.startsWith("UT+") && !zoneId.startsWith("UT-")) {
                            zone = NamedZone.forId(zoneId, true);
                        } else {
                            // Drops the two-letter "UT" so the parser sees only the signed offset.
                            // A zero offset keeps the plain "UT" name.
                            UtcOffset offset = UtcOffset.parse(zoneId.substring(2));
                            zone = offset.totalSeconds == 0 ? new NamedZone("UT", offset.getRules())
                                    : new NamedZone("UT" + offset.id, offset.getRules());
                        }
                    } else {
                        // Drops the three-letter prefix so the parser sees only the signed offset;
                        // with a zero offset the name is just the prefix.
                        UtcOffset offset = UtcOffset.parse(zoneId.substring(3));
                        zone = offset.totalSeconds == 0 ? new NamedZone(zoneId.substring(0, 3), offset.getRules())
                                : new NamedZone(zoneId.substring(0, 3) + offset.id, offset.getRules());
                    }
                } else {
                    zone = new NamedZone(zoneId, UtcOffset.UTC.getRules());
                }
            } else {
                // An ID starting with a sign is a fixed offset, not a region.
                zone = UtcOffset.parse(zoneId);
            }
        }

        // Current local date-time in that zone
        long currentTimeMillis = System.currentTimeMillis();
        // Floor division keeps nanos non-negative before the epoch: -1500 ms gives -2 seconds and
        // 500,000,000 nanos.
        Timestamp timestamp = Timestamp.of(CompatUtils.floorDiv(currentTimeMillis, 1000L),
                CompatUtils.floorModToInt(currentTimeMillis, 1000) * 1000000);
        UtcOffset currentOffset = zone.getRules().getOffset(timestamp);
        DateTime localDateTime = DateTime.ofEpochSecond(timestamp.seconds, timestamp.nanos, currentOffset);
        TimeFormatter formatter = ImageNameGenerator.FORMATTER;
        CompatUtils.requireNonNull(formatter, "formatter");

        return sb.append(formatter.format(localDateTime)).append(".").append(StringUtils.getExtension(name)).toString();
    }
}
