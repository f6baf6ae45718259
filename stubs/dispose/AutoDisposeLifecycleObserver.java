// Stand-in for AutoDispose's LifecycleEventsObservable.AutoDisposeLifecycleObserver (package-private
// in autodispose-androidx-lifecycle): an observer of a lifecycle, removed from it when its
// subscription ends.
package dispose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Reports no lifecycle events and never removes itself from the lifecycle, unlike AutoDispose's
 * observer, which forwards each event and removes itself when disposed.
 */
public class AutoDisposeLifecycleObserver implements LifecycleObserver {
    public final Lifecycle lifecycle;

    public AutoDisposeLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
