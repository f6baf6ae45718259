/*
 * Exercises the transport layer twice: an upload through the action dispatcher to a local HTTP
 * server, and loading persisted events from the SQLite event store both through the store and
 * through a bound action. The server unzips the body, records the API key header and answers with
 * a gzipped JSON wait, so both request encoding and response parsing are checked.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.base.BoundAction;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import datatransport.CctTransportBackend;
import datatransport.EventStoreDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportCallbacksTest {

    @Test
    public void cctUploadPostsGzippedJsonAndReadsTheNextRequestWait() throws Exception {
        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back through getAddress when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            // The key header is recorded first and the unzipped body second, matching indexes 0
            // and 1 in the assertions.
            received.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            received.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // The reply is gzipped and flagged with Content-Encoding; closing the stream writes
            // the gzip trailer before the size is taken.
            try (OutputStream gzip = new GZIPOutputStream(answer)) {
                // The wait arrives as a JSON string, yet the backend has to read it as the number
                // 5000.
                gzip.write("{\"nextRequestWaitMillis\":\"5000\"}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, answer.size());
            exchange.getResponseBody().write(answer.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            // Only source 7 is checked later, as logSource in the first element of the logRequest
            // array.
            LogRequest log = LogRequest.builder().setRequestTimeMs(3).setRequestUptimeMs(4).setSource(7)
                    .setLogEvents(Collections.emptyList()).build();
            URL url = new URL("http://localhost:" + server.getAddress().getPort() + "/log");

            CctTransportBackend.HttpResponse response = (CctTransportBackend.HttpResponse) new ActionDispatcher(new CctTransportBackend(10000))
                    .apply(new CctTransportBackend.HttpRequest(url, BatchedLogRequest.create(Collections.singletonList(log)), "key"));

            assertEquals(200, response.code);
            assertNull(response.redirectUrl);
            assertEquals(5000, response.nextRequestMillis);
            assertEquals("key", received.get(0));
            assertEquals(7, new JSONObject(received.get(1)).getJSONArray("logRequest").getJSONObject(0).getInt("logSource"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loadBatchReturnsTheStoresEventsWithTheirMetadataGroupedByEvent() {
        Context context = RuntimeEnvironment.getApplication();
        // The helper and store come from their generated factories with the library's schema
        // version and store config and a fixed package name.
        SQLiteOpenHelper db = SchemaManager_Factory.newInstance(context, "events.db",
                EventStoreModule_SchemaVersionFactory.schemaVersion());
        SQLiteEventStore store = SQLiteEventStore_Factory.newInstance(System::currentTimeMillis, System::nanoTime,
                EventStoreModule_StoreConfigFactory.storeConfig(), db, () -> "pkg");
        TransportContext transportContext = TransportContext.builder().setBackendName("cct").build();
        // The events carry two metadata pairs, one pair and none, so grouping must also handle an
        // event without metadata.
        store.persist(transportContext, event("a").addMetadata("k1", "v1").addMetadata("k2", "v2").build());
        store.persist(transportContext, event("b").addMetadata("k1", "other").build());
        store.persist(transportContext, event("c").build());

        List<PersistedEvent> served = new ArrayList<>();
        store.loadBatch(transportContext).forEach(served::add);
        // The bound action loads the batch again from a readable database; its list must equal the
        // store's, order and metadata included.
        Object loaded = new BoundAction(new EventStoreDatabase(db, 200), transportContext).apply(db.getReadableDatabase());

        assertEquals(3, served.size());
        assertEquals("v2", served.get(0).getEvent().get("k2"));
        assertEquals(served, loaded);
        store.close();
    }

    /**
     * Builds an event with fixed times and a JSON payload of the name's bytes, so events differ
     * only by name and metadata.
     */
    private static EventInternal.Builder event(String name) {
        return EventInternal.builder().setTransportName(name).setEventMillis(1).setUptimeMillis(2)
                .setEncodedPayload(new EncodedPayload(Encoding.of("json"), name.getBytes(StandardCharsets.UTF_8)));
    }
}
