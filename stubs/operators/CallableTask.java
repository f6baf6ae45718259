// Stand-in name for RxJava's Observable.fromCallable.
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.Callable;

public class CallableTask<T> extends Observable<T> {
    private final Callable<? extends T> callable;

    public CallableTask(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
