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

/**
 * Looks up the backend, decorates the event, persists it under the guard, and reports the outcome
 * to callback.
 */
public final class ScheduleEventRunnable implements Runnable {
    public final DefaultScheduler dispatcher;
    public final TransportContext event;
    public final BoundAction callback;
    public final EventInternal encoding;


public ScheduleEventRunnable(DefaultScheduler dispatcher, TransportContext event, BoundAction callback, EventInternal encoding) {
    this.dispatcher = dispatcher;
    this.event = event;
    this.callback = callback;
    this.encoding = encoding;
}

@Override
public final void run() {
    DefaultScheduler dispatcher = this.dispatcher;
    TransportContext event = this.event;
    BoundAction callback = this.callback;
    EventInternal encoding = this.encoding;
    // This check runs outside the try, so a null dispatcher escapes to the executor and callback
    // is never told.
    Objects.requireNonNull(dispatcher);
    try {
        TransportBackend backend = dispatcher.eventStore.get(event.getBackendName());
        // An unregistered backend fails the callback's task with IllegalArgumentException instead
        // of throwing.
        if (backend == null) {
            String log = "Transport backend '%s' is not registered";
            DefaultScheduler.LOGGER.warning(String.format(log, event.getBackendName()));
            IllegalArgumentException e = new IllegalArgumentException(String.format(log, event.getBackendName()));
            ((TaskCompletionSource) callback.target).trySetException(e);
        } else {
            EventInternal payload = backend.decorate(encoding);
            dispatcher.synchronizer.runCriticalSection(new ScheduleEventSection(dispatcher, event, payload));
            // Reached only after the critical section returns; any exception before this goes to
            // the catch.
            callback.reportFailure(null);
        }
    } catch (Exception e) {
        DefaultScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
        ((TaskCompletionSource) callback.target).trySetException(e);
    }
}
}
