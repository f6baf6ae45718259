// Stand-in name for AutoDispose's autoDisposable(scope) converter.
package dispose;

import autodispose2.AutoDispose;
import autodispose2.ScopeProvider;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class ScopedConverter implements DisposeScope {
    private final ScopeProvider scope;

    public ScopedConverter(ScopeProvider scope) {
        this.scope = scope;
    }

    @Override
    public CompletableSource requestScope() throws Exception {
        return scope.requestScope();
    }

    public <T> ScopedSubscription<T> convert(ObservableSource<T> source) {
        return new ScopedSubscription<>(Observable.wrap(source).to(AutoDispose.autoDisposable(scope)));
    }
}
