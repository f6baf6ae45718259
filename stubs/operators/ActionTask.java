// Stand-in name for RxJava's doOnTerminate operator.
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;

public class ActionTask<T> extends Observable<T> {
    private final ObservableSource<T> source;
    private final Action onTerminate;

    public ActionTask(ObservableSource<T> source, Action onTerminate) {
        this.source = source;
        this.onTerminate = onTerminate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).doOnTerminate(onTerminate).subscribe(observer);
    }
}
