/*
 * Wraps an Observable bound to an AutoDispose scope behind a small subscribe interface, so callers
 * see no AutoDispose types. of converts the source once. Both overloads delegate to that same
 * proxy, so each subscribe call makes a new subscription.
 */
package subscription;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.ScopeProvider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public interface ScopedSubscribeProxy<T> {
    Disposable subscribe(Consumer<? super T> succeeding);

    /**
     * Same as subscribe(succeeding), plus a callback that receives any failure.
     */
    Disposable subscribe(Consumer<? super T> succeeding, Consumer<? super Throwable> failing);

    /**
     * Binds source to scope through AutoDispose: what subscribe subscribes is disposed once the
     * scope ends.
     */
    static <T> ScopedSubscribeProxy<T> of(Observable<T> source, ScopeProvider scope) {
        // The converter is applied here, but nothing subscribes to the source until a subscribe
        // method runs.
        ObservableSubscribeProxy<T> proxy = source.to(AutoDispose.autoDisposable(scope));
        return new ScopedSubscribeProxy<T>() {
            @Override
            public Disposable subscribe(Consumer<? super T> succeeding) {
                // With no error consumer, an error reaching this subscriber goes to RxJava's
                // global error handler.
                return proxy.subscribe(succeeding);
            }

            @Override
            public Disposable subscribe(Consumer<? super T> succeeding, Consumer<? super Throwable> failing) {
                return proxy.subscribe(succeeding, failing);
            }
        };
    }
}
