/*
 * Formats dates with one fixed numeric pattern, built once per instance. HH gives a 24-hour clock,
 * so 2 pm prints as 14.
 */
package format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date as year, month, day, hour and minute, e.g. "2024.03.05 14:07".
 */
public class DateFormatter {
    public final SimpleDateFormat format;

    public DateFormatter(Locale locale) {
        format = new SimpleDateFormat("yyyy.MM.dd HH:mm", locale);
    }

    public String format(Date date) {
        return format.format(date);
    }
}
