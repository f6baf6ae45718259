// Stand-in for the state of datatransport's WorkInitializer (transport-runtime) that
// app.dispatch.ActionDispatcher reads and the served class keeps private: its event store (b) and
// its upload scheduler (c).
package b4;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class k_2 {
    public final EventStore b;
    public final WorkScheduler c;

    public k_2(EventStore b, WorkScheduler c) {
        this.b = b;
        this.c = c;
    }
}
