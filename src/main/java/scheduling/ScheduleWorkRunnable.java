/*
 * Runnable that DelayedWorkTracker posts with a delay; when run, it logs a debug line under the
 * tracker's tag and passes its WorkSpec to the tracker's scheduler.
 */
package scheduling;

import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

public class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(final DelayedWorkTracker tracker, final WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get()
                .debug(
                        DelayedWorkTracker.TAG,
                        String.format("Scheduling work %s", this.workSpec.id));
        // The scheduler is read through the tracker, so the spec goes to the scheduler the tracker
        // was built with.
        this.tracker
                .scheduler
                .schedule(this.workSpec);
    }
}
