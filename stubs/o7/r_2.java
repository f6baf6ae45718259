// Stand-in: firebase-components' LazySet (package-private there), under the name
// app/base/LoadResultRunnable uses: providers wait in a until the set is first read, then their
// values are in b, where later values go directly.
package o7;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class r_2<T> implements Provider<Set<T>> {
    public Set<Provider<T>> a = ConcurrentHashMap.newKeySet();
    public volatile Set<T> b;

    public r_2(Collection<Provider<T>> providers) {
        a.addAll(providers);
    }

    @Override
    public Set<T> get() {
        if (b == null) {
            synchronized (this) {
                if (b == null) {
                    Set<T> values = ConcurrentHashMap.newKeySet();
                    for (Provider<T> provider : a) {
                        values.add(provider.get());
                    }
                    a = null;
                    b = values;
                }
            }
        }
        return Collections.unmodifiableSet(b);
    }
}
