// Stand-in: Guava's MemoizingSupplier as shaded in play-services-measurement, the serializable
// form: the first call asks the delegate, later calls give the same value.
package measurement;

import java.io.Serializable;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    private final Supplier<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public MemoizingSupplier(Supplier<T> delegate) {
        // Guava throws NullPointerException here on a null delegate. This constructor takes null
        // and fails only at the first get.
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
