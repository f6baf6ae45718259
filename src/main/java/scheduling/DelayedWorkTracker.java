package scheduling;

import androidx.work.Logger;

import executor.RunnableScheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the scheduler and runnable scheduler. runnables is a plain HashMap with no synchronization
 * of its own.
 */
public class DelayedWorkTracker {
    public static final String TAG;
    public final WorkScheduler scheduler;
    public final Map<String, Runnable> runnables;
    public final RunnableScheduler runnableScheduler;

    public DelayedWorkTracker(final WorkScheduler workScheduler, final RunnableScheduler runnableScheduler) {
        this.scheduler = workScheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<String, Runnable>();
    }

    static {
        // Prefixed tag, also used by ScheduleWorkRunnable for its log lines.
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }
}
