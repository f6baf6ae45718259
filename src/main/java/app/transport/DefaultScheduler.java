package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.base.BoundAction;

/**
 * eventStore holds the BackendRegistry and guard holds the EventStore; backends are looked up
 * through eventStore.
 */
public class DefaultScheduler implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry eventStore;
    public final WorkScheduler uploader;
    public final EventStore guard;
    public final SynchronizationGuard synchronizer;

    public DefaultScheduler(Executor executor, BackendRegistry eventStore, WorkScheduler uploader, EventStore guard, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.guard = guard;
        this.synchronizer = synchronizer;
    }

/**
 * Returns at once; the callback runs later on the executor's thread, including on failure.
 */
@Override
public void schedule(TransportContext event, EventInternal encoding, BoundAction callback) {
    // 백엔드 조회와 예약은 실행기에서 비동기로 처리한다.
    this.executor.execute(new ScheduleEventRunnable(this, event, callback, encoding));
}
}
