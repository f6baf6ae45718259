// Stand-in: Tink's TinkFipsUtil under the name MediaSeiUtil uses; Tink answers.
package app.internal;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.util.logging.Logger;

public final class FipsUtil {
    public static final Logger logger = Logger.getLogger(TinkFipsUtil.class.getName());

    /** Whether only FIPS-validated primitives may be used. */
    public static boolean isFipsOnly() {
        return TinkFipsUtil.useOnlyFips();
    }
}
