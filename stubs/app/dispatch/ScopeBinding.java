// Stand-in name for an AutoDispose scope held for a stream (see ScopedStream).
package app.dispatch;

import autodispose2.ScopeProvider;

public class ScopeBinding {
    public final ScopeProvider scope;

    public ScopeBinding(ScopeProvider scope) {
        this.scope = scope;
    }
}
