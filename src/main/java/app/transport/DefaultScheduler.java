/*
 * Schedules transport events by handing each one, with its context and completion callback, to an
 * executor as a ScheduleEventRunnable. The runnable reads this object's registry, synchronizer and
 * event store, so these fields are shared by every scheduled event. schedule returns before any
 * backend lookup happens, and outcomes reach the caller only through the callback.
 */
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
 * Looks up backends in backendRegistry; events go to eventStore under the synchronizer, uploads to
 * workScheduler.
 */
public class DefaultScheduler implements Scheduler {
    /**
     * Logs under TransportRuntime's class name, so warnings from scheduling appear with the
     * transport runtime's own messages.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    /**
     * Runs each scheduling task; how many run at once depends on the executor supplied.
     */
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore eventStore;
    public final SynchronizationGuard synchronizer;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

/**
 * Never throws for an unknown backend or a storage error; those are set on the callback's task by
 * the runnable.
 */
@Override
public void schedule(TransportContext transportContext, EventInternal event, BoundAction callback) {
    // 백엔드 조회와 예약은 실행기에서 비동기로 처리한다.
    this.executor.execute(new ScheduleEventRunnable(this, transportContext, callback, event));
}
}
