// Stand-in name for Dagger's DoubleCheck: a provider that makes its value once.
package caching;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import provider.ValueProvider;

public final class CachingProvider<T> implements ValueProvider<T> {
    public static final Object UNSET = new Object();

    private final Provider<T> cached;

    public CachingProvider(ValueProvider<T> delegate) {
        cached = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
