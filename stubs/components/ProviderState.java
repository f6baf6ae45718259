// Stand-in: the empty provider of firebase-components' OptionalProvider (private there), under the
// name app/strictmode/StrictModeRunnable uses: what a DeferredProvider holds until a value is set.
package components;

import com.google.firebase.inject.Provider;

public final class ProviderState {
    public static final Provider<Object> UNSET = () -> null;

    private ProviderState() {
    }
}
