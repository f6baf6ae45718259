// Stand-in for the state of datatransport's Uploader (transport-runtime) that app.base.BoundAction
// and app.dispatch.ActionDispatcher read and the served class keeps private: its event store and
// its client health metrics store.
package datatransport;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class UploaderState {
    public final EventStore eventStore;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public UploaderState(EventStore eventStore, ClientHealthMetricsStore clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }
}
