// Stand-in name for RxJava's ObservableTransformer.
package rx;

import io.reactivex.rxjava3.core.ObservableTransformer;

public interface StreamTransformer<U, D> extends ObservableTransformer<U, D> {
}
