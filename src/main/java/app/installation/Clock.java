/*
 * Gives the current time in milliseconds and in whole seconds. getInstance lazily creates one
 * shared Clock, and first creates SystemTime.shared if that is null.
 */
package app.installation;

import common.SystemTime;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Holds the installation ID pattern and the clock utility.
 */
public final class Clock {
    public final SystemTime timeSource;
    /** One hour in seconds unit */
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    /**
     * Matches a literal A followed by exactly 38 word characters or hyphens, 39 characters in all.
     */
    public static final Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static Clock instance;

    public Clock(SystemTime timeSource) {
        this.timeSource = timeSource;
    }

    public static Clock getInstance() {
        if (SystemTime.shared == null) {
            SystemTime.shared = new SystemTime(1);
        }
        SystemTime source = SystemTime.shared;
        if (instance == null)
            instance = new Clock(source);
        return instance;
    }

    public long currentTimeMillis() {
        Objects.requireNonNull(timeSource);
        return System.currentTimeMillis();
    }

    /** return seconds for the current time */
    public long currentTimeSeconds() {
        // Truncates toward zero, so 1999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }
}
