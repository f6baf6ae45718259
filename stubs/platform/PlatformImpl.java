// Stand-in: Kotlin's PlatformImplementations (internal in kotlin-stdlib), which
// picks the platform's default RandomSource.
package platform;

import random.PlatformRandom;
import random.RandomSource;

public final class PlatformImpl {
    public static final PlatformImpl INSTANCE = new PlatformImpl();

    public RandomSource defaultRandom() {
        return new PlatformRandom();
    }
}
