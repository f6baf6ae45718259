/*
 * Persists the event before scheduling, so the scheduled work for that context finds the event
 * already stored. Both steps use collaborators held by the DefaultScheduler. The section has no
 * result of its own, so execute returns null.
 */
package app.schedule;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import app.transport.DefaultScheduler;

/**
 * Stores an event and schedules the first upload attempt for its context, under the guard.
 */
public final class ScheduleEventSection implements SynchronizationGuard.CriticalSection<Object> {
    public final DefaultScheduler scheduler;
    public final TransportContext context;
    public final EventInternal event;

    public ScheduleEventSection(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public Object execute() {
        scheduler.eventStore.persist(context, event);
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }
}
