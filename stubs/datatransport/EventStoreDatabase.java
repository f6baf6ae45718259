// Stand-in for the parts of datatransport's SQLiteEventStore (transport-runtime) that
// app.base.BoundAction and app.dispatch.ActionDispatcher reach and the served class keeps private:
// the transport context lookup, the cursor helper, the batch size, the default payload encoding,
// the row callback type and the metadata pair. It reads the tables the served store creates,
// through the served store's database helper.
package datatransport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.io.ByteArrayOutputStream;

public final class EventStoreDatabase {
    /** The payload encoding of rows that name none. */
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    public final SQLiteOpenHelper database;
    public final Config config;

    public EventStoreDatabase(SQLiteOpenHelper database, int loadBatchSize) {
        this.database = database;
        this.config = new Config(loadBatchSize);
    }

    /** The row id of the transport context, or null when none is stored. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
        String[] columns = {"_id"};
        Cursor cursor = context.getExtras() == null
                ? db.query("transport_contexts", columns, "backend_name = ? and priority = ? and extras is null",
                        new String[]{context.getBackendName(), priority}, null, null, null)
                : db.query("transport_contexts", columns, "backend_name = ? and priority = ? and extras = ?",
                        new String[]{context.getBackendName(), priority,
                                Base64.encodeToString(context.getExtras(), Base64.DEFAULT)}, null, null, null);
        return (Long) tryWithCursor(cursor, rows -> ((Cursor) rows).moveToNext() ? ((Cursor) rows).getLong(0) : null);
    }

    /** The payload of an event stored in chunks, for rows that don't hold it inline. */
    public byte[] readPayload(long eventId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Cursor cursor = database.getReadableDatabase().query("event_payloads", new String[]{"bytes"},
                "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        tryWithCursor(cursor, rows -> {
            while (((Cursor) rows).moveToNext()) {
                bytes.write(((Cursor) rows).getBlob(0), 0, ((Cursor) rows).getBlob(0).length);
            }
            return null;
        });
        return bytes.toByteArray();
    }

    /** Runs the callback over the cursor, then closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, Function callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** A callback over a cursor or a database. */
    public interface Function {
        Object apply(Object value);
    }

    /** One metadata pair of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        /** The third argument is unused: the callers pass null. */
        public Metadata(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }

    /** The store's settings: the most events one batch loads. */
    public static final class Config {
        /**
         * Only the batch size is kept. The library's EventStoreConfig also carries the storage
         * cap, the critical-section timeout, the clean-up age and the largest inline blob.
         */
        private final int loadBatchSize;

        Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }
}
