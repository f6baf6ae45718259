// Stand-in: Guava's Supplier as shaded in play-services-measurement.
package measurement;

public interface Supplier<T> {
    T get();
}
