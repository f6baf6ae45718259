// Stand-in: Kotlin's PlatformImplementations (internal in kotlin-stdlib), which
// picks the platform's default Random2.
package platform;

import random.PlatformRandom;
import random.Random2;

public final class PlatformImpl {
    public static final PlatformImpl INSTANCE = new PlatformImpl();

    public Random2 defaultRandom() {
        return new PlatformRandom();
    }
}
