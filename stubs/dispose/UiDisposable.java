// Stand-in for AutoDispose's lifecycle observer (package-private in autodispose-androidx-lifecycle):
// an observer of a lifecycle, removed from it when its subscription ends.
package dispose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class UiDisposable implements LifecycleObserver {
    public final Lifecycle p;

    public UiDisposable(Lifecycle lifecycle) {
        p = lifecycle;
    }
}
