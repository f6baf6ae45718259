// Stand-in name for javax.inject.Provider.
package provider;

import javax.inject.Provider;

public interface ValueProvider<T> extends Provider<T> {
}
