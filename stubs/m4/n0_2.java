// Stand-in: the ads SDK's internal logger (obfuscated m4.n0_2); hands on to logging.AdLogger.
package m4;

import logging.AdLogger;

public final class n0_2 {
    private n0_2() {
    }

    public static void f(String message) {
        AdLogger.error(message, null);
    }
}
