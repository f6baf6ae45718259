package sequence;

import common.NullChecks;

import java.util.Iterator;

import app.lurker.ui.EmptyPlaceholder;

public class SequenceFactory extends EmptyPlaceholder {

    /**
     * Creates a sequence that returns the elements of this iterator, wrapped unless it already is.
     */
    public static final <T> ElementSequence<T> asSequence(final Iterator<? extends T> iterator) {
        NullChecks.checkParameter(iterator, "<this>");
        ElementSequence sequence = new IteratorSequence(iterator);
        NullChecks.checkParameter(sequence, "<this>");
        // A sequence that is already a WrappedSequence is returned as is, so repeated calls never
        // nest wrappers.
        return !(sequence instanceof WrappedSequence) ? new WrappedSequence<>(sequence) : sequence;
    }
}
