package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import platform.PlatformImpl;

public abstract class Random2 {
    // Abstract method for nextInt
    public abstract int nextInt();

    // Default implementation of Random2, delegating to PLATFORM
    public static final class DefaultRandom extends Random2 implements Serializable {
        public DefaultRandom(DefaultConstructorMarker marker) {}

        @Override
        public int nextInt() {
            // Every call goes to PLATFORM, so DEFAULT keeps no state of its own.
            return PLATFORM.nextInt();
        }
    }

    public static final Random2 PLATFORM;
    /**
     * DEFAULT is built before the static block sets PLATFORM; this works only because the
     * constructor never reads PLATFORM.
     */
    public static final DefaultRandom DEFAULT = new DefaultRandom(null);

    static {
        // Obtain the platform's Random2 instance
        PLATFORM = PlatformImpl.INSTANCE.defaultRandom();
    }
}
