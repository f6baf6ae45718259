// Stand-in name for AutoDispose's auto-disposing observable: the subscription ends with the scope.
package app.dispatch;

import autodispose2.AutoDispose;
import autodispose2.ScopeProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ScopedStream<T> {
    private final ObservableSource<T> source;
    private final ScopeProvider scope;

    public ScopedStream(ObservableSource<T> source, ScopeProvider scope) {
        this.source = source;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return Observable.wrap(source).to(AutoDispose.autoDisposable(scope)).subscribe(onNext);
    }
}
