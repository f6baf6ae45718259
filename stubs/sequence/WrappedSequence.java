// Stand-in: Kotlin's ConstrainedOnceSequence (internal in kotlin-stdlib), which lets its sequence
// be iterated only once.
package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

public final class WrappedSequence<T> implements Sequence<T> {
    private final AtomicReference<Sequence<T>> sequence;

    public WrappedSequence(Sequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        Sequence<T> source = sequence.getAndSet(null);
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return source.iterator();
    }
}
