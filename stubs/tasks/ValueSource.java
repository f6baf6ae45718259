// Stand-in: Play services' TaskCompletionSource under the name PersistedTokenHandler uses; it is
// the served class, setValue being its trySetResult.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ValueSource<T> extends TaskCompletionSource<T> {
    public void setValue(T value) {
        trySetResult(value);
    }
}
