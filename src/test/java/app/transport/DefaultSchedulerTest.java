/*
 * Wires a DefaultScheduler to an inline executor, a backend lookup that knows only the name "cct",
 * a JobInfoScheduler, and one SQLiteEventStore passed for both store parameters, then schedules a
 * crash event. With a known backend the event is decorated and stored, one upload job is pending,
 * and the callback task completes with the report. With an unknown backend the callback fails and
 * nothing is stored. The store opens a database file, which the test closes at the end.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;

import app.base.BoundAction;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The store is built through its generated factories with the default store config and schema
     * version, using system time for both clock arguments.
     */
    private final SQLiteEventStore store = SQLiteEventStore_Factory.newInstance(System::currentTimeMillis,
            System::nanoTime, EventStoreModule_StoreConfigFactory.storeConfig(),
            SchemaManager_Factory.newInstance(context, "events.db", EventStoreModule_SchemaVersionFactory.schemaVersion()),
            () -> context.getPackageName());
    /**
     * decorate adds the metadata decorated=yes, so the test can tell that the stored event went
     * through this backend; send always answers ok.
     */
    private final TransportBackend backend = new TransportBackend() {
        @Override
        public EventInternal decorate(EventInternal event) {
            return event.toBuilder().addMetadata("decorated", "yes").build();
        }

        @Override
        public BackendResponse send(BackendRequest request) {
            return BackendResponse.ok(0);
        }
    };
    /**
     * Runnable::run does the scheduling on the caller's thread, so everything has happened when
     * schedule returns; the lookup gives null for any name but "cct".
     */
    private final DefaultScheduler scheduler = new DefaultScheduler(Runnable::run,
            name -> "cct".equals(name) ? backend : null,
            new JobInfoScheduler(context, store, SchedulerConfig.getDefault(System::currentTimeMillis)), store, store);
    /**
     * Only the session id has a value; report and file are null because the test only checks that
     * this same object comes back.
     */
    private final CrashlyticsReportWithSessionId report = new CrashlyticsReportWithSessionId() {
        @Override
        public CrashlyticsReport getReport() {
            return null;
        }

        @Override
        public String getSessionId() {
            return "session";
        }

        @Override
        public File getReportFile() {
            return null;
        }
    };

    @Test
    public void scheduleStoresTheEventSchedulesAnUploadAndCompletesTheCallback() {
        TransportContext transportContext = TransportContext.builder().setBackendName("cct").build();
        EventInternal event = EventInternal.builder().setTransportName("crash").setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("json"), "{}".getBytes(StandardCharsets.UTF_8)))
                .build();
        TaskCompletionSource<CrashlyticsReportWithSessionId> sent = new TaskCompletionSource<>();

        scheduler.schedule(transportContext, event, new BoundAction(sent, report));

        // Success completes the task with the exact report object held by the BoundAction.
        assertSame(report, sent.getTask().getResult());
        PersistedEvent stored = store.loadBatch(transportContext).iterator().next();
        assertEquals("yes", stored.getEvent().get("decorated"));
        // JobInfoScheduler has left exactly one pending job with the platform JobScheduler.
        assertEquals(1, ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());

        TaskCompletionSource<CrashlyticsReportWithSessionId> failed = new TaskCompletionSource<>();
        TransportContext unknown = TransportContext.builder().setBackendName("unknown").build();
        // No backend is named "unknown", so the lookup returns null for this context.
        scheduler.schedule(unknown, event, new BoundAction(failed, report));

        // The callback fails with IllegalArgumentException, and no event is kept for that context.
        assertFalse(failed.getTask().isSuccessful());
        assertTrue(failed.getTask().getException() instanceof IllegalArgumentException);
        assertFalse(store.hasPendingEventsFor(unknown));
        store.close();
    }
}
