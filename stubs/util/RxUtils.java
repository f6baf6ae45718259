// Stand-in names for AutoDispose's lifecycle scope and for disposing a subscription.
package util;

import androidx.lifecycle.LifecycleOwner;

import app.dispatch.LifecycleScope;

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import subscription.Subscription;

public final class RxUtils {
    private RxUtils() {
    }

    public static LifecycleScope bindLifecycle(LifecycleOwner owner) {
        return new LifecycleScope(AndroidLifecycleScopeProvider.from(owner));
    }

    public static void dispose(Subscription subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
