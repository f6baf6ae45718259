// Stand-in: Play services' Task under the name TokenProvider uses.
package tasks;

import com.google.android.gms.tasks.Task;

public abstract class PendingValue<T> extends Task<T> {
}
