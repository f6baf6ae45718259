package sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public class SequenceFactory {

    /**
     * Creates a sequence that returns the elements of this iterator, wrapped unless it already is.
     */
    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence sequence = new IteratorSequence(iterator);
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // A sequence that is already a WrappedSequence is returned as is, so repeated calls never
        // nest wrappers.
        return !(sequence instanceof WrappedSequence) ? new WrappedSequence<>(sequence) : sequence;
    }
}
