// Stand-in: firebase-components' LazySet (package-private there): providers wait in providerSet
// until the set is first read, then their values are in actualSet, where later values go directly.
package components;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet<T> implements Provider<Set<T>> {
    public Set<Provider<T>> providerSet = ConcurrentHashMap.newKeySet();
    public volatile Set<T> actualSet;

    public LazySet(Collection<Provider<T>> providers) {
        providerSet.addAll(providers);
    }

    @Override
    public Set<T> get() {
        if (actualSet == null) {
            synchronized (this) {
                if (actualSet == null) {
                    Set<T> values = ConcurrentHashMap.newKeySet();
                    for (Provider<T> provider : providerSet) {
                        values.add(provider.get());
                    }
                    providerSet = null;
                    actualSet = values;
                }
            }
        }
        return Collections.unmodifiableSet(actualSet);
    }
}
