/*
 * Combines disposal with raw queue access and an int-based fusion request.
 */
package queue;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * SimpleQueue is extended without a type argument, so its poll() and offer() work on Object here.
 */
public interface QueueDisposable<T> extends Disposable, SimpleQueue {
    int requestFusion(int mode);
}
