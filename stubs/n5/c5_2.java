// Stand-in: Guava's NonSerializableMemoizingSupplier as shaded in play-services-measurement: the
// first call asks the delegate, later calls give the same value.
package n5;

public final class c5_2<T> implements a5_2<T> {
    private volatile a5_2<T> delegate;
    private T value;

    public c5_2(a5_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T a() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.a();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
