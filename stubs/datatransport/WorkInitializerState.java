// Stand-in for the state of datatransport's WorkInitializer (transport-runtime) that
// app.dispatch.ActionDispatcher reads and the served class keeps private: its event store and its
// upload scheduler.
package datatransport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class WorkInitializerState {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializerState(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
