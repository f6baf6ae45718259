package queue;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * ClearableSequence is extended without a type argument, so its next() and contains() work on
 * Object here.
 */
public interface IndexedSequence<T> extends Disposable, ClearableSequence {
    int advance(int elementCount);
}
