/*
 * Exposes a platform-supplied random source and a serializable default that forwards every nextInt
 * call to it. PLATFORM is fetched once, in the static initializer. DEFAULT holds no fields, so a
 * deserialized copy still draws from the current PLATFORM.
 */
package random;

import java.io.Serializable;

import platform.PlatformImpl;

public abstract class RandomSource {
    // Abstract method for nextInt
    public abstract int nextInt();

    // Default implementation of RandomSource, delegating to PLATFORM
    public static final class DefaultRandom extends RandomSource implements Serializable {
        public DefaultRandom() {}

        @Override
        public int nextInt() {
            // Every call goes to PLATFORM, so DEFAULT keeps no state of its own.
            return PLATFORM.nextInt();
        }
    }

    public static final RandomSource PLATFORM;
    /**
     * DEFAULT is built before the static block sets PLATFORM; this works only because the
     * constructor never reads PLATFORM.
     */
    public static final DefaultRandom DEFAULT = new DefaultRandom();

    static {
        // Obtain the platform's RandomSource instance
        PLATFORM = PlatformImpl.INSTANCE.defaultRandom();
    }
}
