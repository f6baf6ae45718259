/*
 * Delays handing WorkSpecs to a Scheduler until each one's next run time. A map keyed by work id
 * holds the pending runnable for each spec, so a later schedule or unschedule for that id can
 * cancel it through the RunnableScheduler. Each runnable is a ScheduleWorkRunnable, which passes
 * the spec to this tracker's scheduler when it runs.
 */
package scheduling;

import androidx.work.Logger;

import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {
    public static final String TAG;
    public final Scheduler scheduler;
    public final Map<String, Runnable> runnables;
    public final RunnableScheduler runnableScheduler;

    public DelayedWorkTracker(final Scheduler workScheduler, final RunnableScheduler runnableScheduler) {
        this.scheduler = workScheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<String, Runnable>();
    }

    /**
     * Hands the spec to the scheduler once its next run time comes, in place of any run still
     * pending for the same id.
     */
    public void schedule(final WorkSpec workSpec) {
        // Cancelling first means the same id never has two pending runnables.
        unschedule(workSpec.id);
        Runnable runnable = new ScheduleWorkRunnable(this, workSpec);
        this.runnables.put(workSpec.id, runnable);
        // Delay in milliseconds from now, e.g. a next run time 5000 ms ahead gives 5000.
        long delay = workSpec.calculateNextRunTime() - System.currentTimeMillis();
        this.runnableScheduler.scheduleWithDelay(delay, runnable);
    }

    public void unschedule(final String workSpecId) {
        // Removing the map entry and cancelling only when one exists makes unscheduling an unknown
        // id do nothing.
        Runnable runnable = this.runnables.remove(workSpecId);
        if (runnable != null) {
            this.runnableScheduler.cancel(runnable);
        }
    }

    static {
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }
}
