// Stand-in: the Google ads SDK's flags (not served), as HandlerExecutor reads them: with no SDK,
// crash reporting to it is off.
package adsimpl;

import java.util.function.Supplier;

public final class AdsFlags {
    public static final Supplier<Boolean> reportCrashes = () -> Boolean.FALSE;

    private AdsFlags() {
    }
}
