// Stand-in: a Google ads SDK utility class (not served); HandlerExecutor only names its type.
package adsinternal;

public final class AdsUtil {
}
