// Stand-in name for a Callable run in the background.
package tasks;

import java.util.concurrent.Callable;

public interface BackgroundCall<T> extends Callable<T> {
}
