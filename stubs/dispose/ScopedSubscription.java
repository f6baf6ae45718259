// Stand-in name for AutoDispose's ObservableSubscribeProxy: subscriptions end with the scope.
package dispose;

import autodispose2.ObservableSubscribeProxy;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ScopedSubscription<T> {
    private final ObservableSubscribeProxy<T> proxy;

    public ScopedSubscription(ObservableSubscribeProxy<T> proxy) {
        this.proxy = proxy;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return proxy.subscribe(onNext);
    }
}
