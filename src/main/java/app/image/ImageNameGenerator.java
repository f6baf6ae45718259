/*
 * Builds image file names of the form prefix, underscore, local timestamp, dot, extension, where
 * the extension comes from the file name that StringUtils extracts from the URL. The device's
 * default time zone is turned into a threetenbp ZoneId by hand: short IDs are mapped through
 * ZoneId.SHORT_IDS, then "Z", signed offsets, bare UTC/GMT/UT and their prefixed-offset forms each
 * get their own branch. The current instant is then converted to local date-time in that zone and
 * formatted with a fixed pattern.
 */
package app.image;

import android.content.Context;

import java.util.Map;
import java.util.TimeZone;

import app.utils.CompatUtils;
import org.threeten.bp.DateTimeException;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import util.StringUtils;

public class ImageNameGenerator {
    public final Context context;

    /**
     * Four-digit year, month and day, an underscore, then 24-hour hour, minute and second; two
     * names made in the same second with the same prefix and extension are identical.
     */
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");

    public ImageNameGenerator(Context context) {
        // Keeps the application context, so the generator does not hold on to whatever
        // shorter-lived context was passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * For a prefix "img" and a URL whose file name is "cat.png", the result is "img_" plus the
     * formatted timestamp, a dot and whatever StringUtils.getExtension returns for "cat.png".
     */
    public String createFileName(String prefix, String url) {
        String name = StringUtils.getFileName(url);
        StringBuilder sb = new StringBuilder().append(prefix).append("_");

        // Resolve the default time zone, mapping short IDs through the alias map
        String zoneId = TimeZone.getDefault().getID();
        Map<String, String> aliasMap = ZoneId.SHORT_IDS;
        CompatUtils.checkNotNull(zoneId, "zoneId");
        CompatUtils.checkNotNull(aliasMap, "aliasMap");
        // A short ID found in the map is replaced by its full form; any other ID is used as is.
        String alias = aliasMap.get(zoneId);
        if (alias != null) {
            zoneId = alias;
        }
        CompatUtils.checkNotNull(zoneId, "zoneId");
        ZoneId zone;
        if (zoneId.equals("Z")) {
            zone = ZoneOffset.UTC;
        } else {
            // Any one-character ID other than "Z" is rejected, and the DateTimeException escapes
            // createFileName.
            if (zoneId.length() == 1) {
                throw new DateTimeException("Invalid zone: " + zoneId);
            }
            // IDs beginning with a sign, such as "+05:30", are parsed directly as a fixed offset.
            if (!zoneId.startsWith("+") && !zoneId.startsWith("-")) {
                if (!zoneId.equals("UTC") && !zoneId.equals("GMT") && !zoneId.equals("UT")) {
                    if (!zoneId.startsWith("UTC+") && !zoneId.startsWith("GMT+") && !zoneId.startsWith("UTC-")
                            && !zoneId.startsWith("GMT-")) {
                        if (!zoneId.startsWith("UT+") && !zoneId.startsWith("UT-")) {
                            // Anything left is treated as a region ID; an ID unknown to the zone
                            // rules makes ZoneId.of throw.
                            zone = ZoneId.of(zoneId);
                        } else {
                            // For "UT+01:00", substring(2) leaves "+01:00" as the offset, and the
                            // zone keeps the "UT" prefix.
                            ZoneOffset offset = ZoneOffset.of(zoneId.substring(2));
                            zone = ZoneId.ofOffset("UT", offset);
                        }
                    } else {
                        // For "GMT-03:00", the first three characters become the prefix and
                        // "-03:00" the offset.
                        ZoneOffset offset = ZoneOffset.of(zoneId.substring(3));
                        zone = ZoneId.ofOffset(zoneId.substring(0, 3), offset);
                    }
                } else {
                    // Bare "UTC", "GMT" or "UT" become a prefixed zone with a zero offset.
                    zone = ZoneId.ofOffset(zoneId, ZoneOffset.UTC);
                }
            } else {
                zone = ZoneOffset.of(zoneId);
            }
        }

        // Current local date-time in that zone
        long currentTimeMillis = System.currentTimeMillis();
        // Floor division and floor modulo keep the nanosecond part non-negative; 1500 ms becomes 1
        // second plus 500,000,000 ns.
        Instant timestamp = Instant.ofEpochSecond(CompatUtils.floorDiv(currentTimeMillis, 1000L),
                CompatUtils.floorModToInt(currentTimeMillis, 1000) * 1000000);
        // The offset is looked up for this exact instant, so daylight-saving shifts are reflected
        // in the name.
        ZoneOffset currentOffset = zone.getRules().getOffset(timestamp);
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(timestamp.getEpochSecond(), timestamp.getNano(), currentOffset);
        DateTimeFormatter formatter = ImageNameGenerator.FORMATTER;
        CompatUtils.checkNotNull(formatter, "formatter");

        return sb.append(formatter.format(localDateTime)).append(".").append(StringUtils.getExtension(name)).toString();
    }
}
