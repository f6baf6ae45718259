// Stand-in: the thread-local java.util.Random of Kotlin's FallbackThreadLocalRandom (private in
// kotlin-stdlib).
package random;

import java.util.Random;

public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
