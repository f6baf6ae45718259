// Stand-in for the state of datatransport's Uploader (transport-runtime) that app.base.BoundAction
// and app.dispatch.ActionDispatcher read and the served class keeps private: its event store (c)
// and its client health metrics store (i).
package b4;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class i_2 {
    public final EventStore c;
    public final ClientHealthMetricsStore i;

    public i_2(EventStore c, ClientHealthMetricsStore i) {
        this.c = c;
        this.i = i;
    }
}
