// Stand-in name for RxJava's buffer(count, skip, supplier) operator.
package streamops;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.Collection;

public class BufferStream<T, U extends Collection<? super T>> extends Observable<U> {
    private final ObservableSource<T> source;
    private final int count;
    private final int skip;
    private final Supplier<U> bufferSupplier;

    public BufferStream(ObservableSource<T> source, int count, int skip, Supplier<U> bufferSupplier) {
        this.source = source;
        this.count = count;
        this.skip = skip;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        Observable.wrap(source).buffer(count, skip, bufferSupplier).subscribe(observer);
    }
}
