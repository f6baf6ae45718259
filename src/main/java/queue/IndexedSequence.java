package queue;

import resource.Releasable;

/**
 * ClearableSequence is extended without a type argument, so its next() and contains() work on
 * Object here.
 */
public interface IndexedSequence<T> extends Releasable, ClearableSequence {
    int advance(int elementCount);
}
