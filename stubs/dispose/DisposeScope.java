// Stand-in name for AutoDispose's ScopeProvider.
package dispose;

import autodispose2.ScopeProvider;

public interface DisposeScope extends ScopeProvider {
}
