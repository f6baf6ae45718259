// Stand-in: the empty provider of firebase-components' OptionalProvider (private there), under the
// name app/strictmode/StrictModeRunnable uses: what a DeferredProvider holds until a value is set.
package components;

import inject.ValueProvider;

public final class ProviderState {
    public static final ValueProvider<Object> UNSET = () -> null;

    private ProviderState() {
    }
}
