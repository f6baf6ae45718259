// Stand-in: firebase-components' OptionalProvider (package-private there), under the name
// app/strictmode/StrictModeRunnable uses. That file sets the value (delegate) and calls the handlers
// that wait for it; this class holds both and lets handlers wait.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class DeferredProvider<T> implements Provider<T>, Deferred<T> {
    @SuppressWarnings("unchecked")
    public volatile Provider<T> delegate = (Provider<T>) (Provider<?>) ProviderState.UNSET;
    public Deferred.DeferredHandler<T> handler = provider -> { };

    @Override
    public T get() {
        return delegate.get();
    }

    /** Runs the handler once a value is set: at once if there is one already. */
    @Override
    public void whenAvailable(Deferred.DeferredHandler<T> next) {
        Provider<T> value = delegate;
        if (value == ProviderState.UNSET) {
            synchronized (this) {
                value = delegate;
                if (value == ProviderState.UNSET) {
                    Deferred.DeferredHandler<T> before = handler;
                    handler = provider -> {
                        before.handle(provider);
                        next.handle(provider);
                    };
                    return;
                }
            }
        }
        next.handle(value);
    }
}
