// Stand-in: Kotlin's AbstractPlatformRandom (internal in kotlin-stdlib), a RandomSource
// that draws from a java.util.Random.
package random;

public abstract class BaseRandom extends RandomSource {
    public abstract java.util.Random getImpl();

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }
}
