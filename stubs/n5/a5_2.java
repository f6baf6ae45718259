// Stand-in: Guava's Supplier as shaded in play-services-measurement.
package n5;

public interface a5_2<T> {
    T a();
}
