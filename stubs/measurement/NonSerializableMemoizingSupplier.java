// Stand-in: Guava's NonSerializableMemoizingSupplier as shaded in play-services-measurement: the
// first call asks the delegate, later calls give the same value.
package measurement;

public final class NonSerializableMemoizingSupplier<T> implements Supplier<T> {
    private volatile Supplier<T> delegate;
    private T value;

    public NonSerializableMemoizingSupplier(Supplier<T> delegate) {
        // Guava throws NullPointerException here on a null delegate. With null here, get treats
        // the value as computed and always returns null.
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
