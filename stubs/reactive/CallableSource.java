// Stand-in name for RxJava's Observable.fromCallable, composed, then bound to an AutoDispose scope.
package reactive;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.ScopeProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.concurrent.Callable;

public class CallableSource<T> {
    private Observable<T> observable;

    public CallableSource(Callable<? extends T> callable) {
        observable = Observable.fromCallable(callable);
    }

    public CallableSource<T> compose(ObservableTransformer<? super T, ? extends T> transformer) {
        observable = observable.compose(transformer);
        return this;
    }

    public ObservableSubscribeProxy<T> bindTo(ScopeProvider scope) {
        return observable.to(AutoDispose.autoDisposable(scope));
    }
}
