// Stand-in: Kotlin's ConstrainedOnceSequence, which lets its sequence be iterated only once.
package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class WrappedSequence<T> implements ElementSequence<T> {
    private final AtomicReference<ElementSequence<T>> sequence;

    public WrappedSequence(ElementSequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        ElementSequence<T> source = sequence.getAndSet(null);
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return source.iterator();
    }
}
