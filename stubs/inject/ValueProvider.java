// Stand-in: Firebase's inject.Provider under the name app/strictmode/StrictModeRunnable uses; it is the
// served interface.
package inject;

public interface ValueProvider<T> extends com.google.firebase.inject.Provider<T> {
}
