// Stand-in: Guava's MemoizingSupplier as shaded in play-services-measurement, the serializable
// form: the first call asks the delegate, later calls give the same value.
package n5;

import java.io.Serializable;

public final class b5_2<T> implements a5_2<T>, Serializable {
    private final a5_2<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public b5_2(a5_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T a() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.a();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
