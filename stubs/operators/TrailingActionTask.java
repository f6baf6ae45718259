// Stand-in name for RxJava's doFinally operator.
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;

public class TrailingActionTask<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Action onFinally;

    public TrailingActionTask(ObservableSource<T> source, Action onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).doFinally(onFinally).subscribe(observer);
    }
}
