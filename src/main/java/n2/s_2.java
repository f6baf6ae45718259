package n2;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.ScopeProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public interface s_2<T> {
    Disposable a(Consumer<? super T> succeeding);

    /**
     * Same as a, plus a callback that receives any failure.
     */
    Disposable b(Consumer<? super T> succeeding, Consumer<? super Throwable> failing);

    /**
     * Binds source to scope through AutoDispose: what a and b subscribe is disposed once the scope
     * ends.
     */
    static <T> s_2<T> of(Observable<T> source, ScopeProvider scope) {
        ObservableSubscribeProxy<T> proxy = source.to(AutoDispose.autoDisposable(scope));
        return new s_2<T>() {
            @Override
            public Disposable a(Consumer<? super T> succeeding) {
                return proxy.subscribe(succeeding);
            }

            @Override
            public Disposable b(Consumer<? super T> succeeding, Consumer<? super Throwable> failing) {
                return proxy.subscribe(succeeding, failing);
            }
        };
    }
}
