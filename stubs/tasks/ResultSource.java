// Stand-in: Play services' TaskCompletionSource under the name TaskApiCall uses; it is the served class.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultSource<T> extends TaskCompletionSource<T> {
}
