// Stand-in: Firebase's inject.Deferred and its DeferredHandler under the names
// app/strictmode/StrictModeRunnable uses; they are the served interfaces.
package inject;

import com.google.firebase.inject.Deferred;

public interface DeferredValue<T> extends Deferred<T> {
    interface Handler<T> extends Deferred.DeferredHandler<T> {
    }
}
