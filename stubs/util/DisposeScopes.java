// Stand-in name for AutoDispose's AndroidLifecycleScopeProvider.from(owner).
package util;

import androidx.lifecycle.LifecycleOwner;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import dispose.DisposeScope;
import dispose.ScopedConverter;

public final class DisposeScopes {
    private DisposeScopes() {
    }

    public static DisposeScope from(LifecycleOwner owner) {
        return new ScopedConverter(AndroidLifecycleScopeProvider.from(owner));
    }
}
