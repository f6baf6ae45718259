// Stands in for WorkManager's GreedyScheduler as DelayedWorkTracker calls it: the scheduler that
// takes a spec once its delay has passed. The caller that owns the tracker hands it in.
package scheduling;

import androidx.work.impl.model.WorkSpec;

public interface WorkScheduler {
    void schedule(WorkSpec... workSpecs);
}
