// Stand-in for the row callback of datatransport's SQLiteEventStore.loadEvents (private in the
// served transport-runtime): reads each events row that app.base.BoundAction queries into a
// PersistedEvent of the given context, added to the list.
package datatransport;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.List;

public final class EventRowReader implements EventStoreDatabase.Function {
    public final EventStoreDatabase store;
    public final List list;
    public final TransportContext context;

    public EventRowReader(EventStoreDatabase store, List list, TransportContext context) {
        this.store = store;
        this.list = list;
        this.context = context;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Encoding encoding = cursor.isNull(4) ? EventStoreDatabase.PROTOBUF_ENCODING : Encoding.of(cursor.getString(4));
            byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : store.readPayload(id);
            EventInternal.Builder event = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(new EncodedPayload(encoding, payload));
            if (!cursor.isNull(6)) {
                event.setCode(cursor.getInt(6));
            }
            list.add(PersistedEvent.create(id, context, event.build()));
        }
        return null;
    }
}
