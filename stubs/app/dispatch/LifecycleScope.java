// Stand-in name for AutoDispose's lifecycle scope: binds a stream to it.
package app.dispatch;

import autodispose2.ScopeProvider;

import io.reactivex.rxjava3.core.ObservableSource;

public class LifecycleScope {
    private final ScopeProvider scope;

    public LifecycleScope(ScopeProvider scope) {
        this.scope = scope;
    }

    public <T> SubscribableSource<T> bind(ObservableSource<T> source) {
        return new SubscribableSource<>(source, scope);
    }
}
