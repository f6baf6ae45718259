// Stand-in: the ads SDK's internal logger, under the name app/ads/VideoLifecycleManager uses.
package adlogging;

import logging.AdLogger;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String message, Throwable failure) {
        AdLogger.error(message, failure);
    }
}
