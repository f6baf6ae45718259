// Stand-in name for AutoDispose's ObservableSubscribeProxy: subscriptions end with the scope.
package app.dispatch;

import autodispose2.AutoDispose;
import autodispose2.ScopeProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import subscription.Subscription;

public class SubscribableSource<T> {
    private final ObservableSource<T> source;
    private final ScopeProvider scope;

    public SubscribableSource(ObservableSource<T> source, ScopeProvider scope) {
        this.source = source;
        this.scope = scope;
    }

    public Subscription subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return new Subscription(Observable.wrap(source).to(AutoDispose.autoDisposable(scope)).subscribe(onNext, onError));
    }
}
