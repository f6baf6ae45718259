// Stand-in name for AutoDispose's AndroidLifecycleScopeProvider.from(owner[, untilEvent]).
package util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.ScopeBinding;

import autodispose2.ScopeProvider;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    public static ScopeProvider of(LifecycleOwner owner) {
        return AndroidLifecycleScopeProvider.from(owner);
    }

    public static ScopeBinding bind(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return new ScopeBinding(AndroidLifecycleScopeProvider.from(owner, untilEvent));
    }
}
