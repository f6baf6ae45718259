/*
 * Schedules one event off the caller's thread. It looks up the backend named by the transport
 * context. An unregistered name fails the callback's TaskCompletionSource with
 * IllegalArgumentException. Otherwise it lets the backend decorate the event and stores the
 * decorated event through a ScheduleEventSection inside the synchronizer's critical section. It
 * then calls callback.reportFailure with null. Any exception during lookup, decoration or the
 * critical section is logged and set on the same task instead.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.util.Objects;

import app.base.BoundAction;
import app.schedule.ScheduleEventSection;

public final class ScheduleEventRunnable implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final BoundAction callback;
    public final EventInternal event;


public ScheduleEventRunnable(DefaultScheduler scheduler, TransportContext transportContext, BoundAction callback, EventInternal event) {
    this.scheduler = scheduler;
    this.transportContext = transportContext;
    this.callback = callback;
    this.event = event;
}

@Override
public final void run() {
    DefaultScheduler scheduler = this.scheduler;
    TransportContext transportContext = this.transportContext;
    BoundAction callback = this.callback;
    EventInternal event = this.event;
    // This check runs outside the try, so a null scheduler escapes to the executor and callback
    // is never told.
    Objects.requireNonNull(scheduler);
    try {
        // A null result means no backend is registered under the context's name.
        TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
        if (backend == null) {
            String log = "Transport backend '%s' is not registered";
            DefaultScheduler.LOGGER.warning(String.format(log, transportContext.getBackendName()));
            // The same formatted message is logged and carried by the exception set on the
            // caller's task.
            IllegalArgumentException e = new IllegalArgumentException(String.format(log, transportContext.getBackendName()));
            ((TaskCompletionSource) callback.target).trySetException(e);
        } else {
            // The event is decorated before storage, so what is stored is the backend's version of
            // the event.
            EventInternal decoratedEvent = backend.decorate(event);
            scheduler.synchronizer.runCriticalSection(new ScheduleEventSection(scheduler, transportContext, decoratedEvent));
            // Reached only when the critical section returns normally.
            callback.reportFailure(null);
        }
    } catch (Exception e) {
        // trySetException leaves an already completed task as it is instead of throwing.
        DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
        ((TaskCompletionSource) callback.target).trySetException(e);
    }
}
}
