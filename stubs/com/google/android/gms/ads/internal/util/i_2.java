// Stand-in: a Google ads SDK utility class (not served); HandlerExecutor only names its type.
package com.google.android.gms.ads.internal.util;

public final class i_2 {
}
