/*
 * Pairs a target with an argument and exposes four callbacks, one for each constructor: failing or
 * completing a task with a crash report, loading a context's stored events with their metadata,
 * loading a batch through an uploader state's store, and starting an activity from a settings
 * fragment. Each callback casts both fields to the types its matching constructor takes, so only
 * that callback fits the instance.
 */
package app.base;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import datatransport.EventRowReader;
import datatransport.EventStoreDatabase;
import datatransport.UploaderState;

import app.dispatch.ActionDispatcher;
import app.util.Action;

import com.gmail.ecogeo.library.BaseSettingsFragment;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;


/**
 * Binds a target and an argument to one of several callbacks, chosen by the
 * constructor used.
 */
public final class BoundAction implements Action, SynchronizationGuard.CriticalSection, EventStoreDatabase.Function {

	public final Object target; 

	public final Object argument;

	// -------------------------------------------------- //
	public BoundAction(TaskCompletionSource target, CrashlyticsReportWithSessionId argument) {
		this.target = target;
		this.argument = argument;
	}

	/**
	 * Completes the bound task once: a non-null exception fails it, while null completes it with
	 * the bound report; the try methods leave an already completed task unchanged.
	 */
	public void reportFailure(Exception exception) {
		if (exception != null) {
			((TaskCompletionSource) target).trySetException(exception);
			return;
		}
		((TaskCompletionSource) target).trySetResult((CrashlyticsReportWithSessionId)argument);
	}

	// -------------------------------------------------- //
	public BoundAction(EventStoreDatabase target, TransportContext argument) {
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object apply(Object db) {
		EventStoreDatabase store = (EventStoreDatabase)target;
		TransportContext transportContext = (TransportContext)argument;
		SQLiteDatabase database = (SQLiteDatabase)db;

		ArrayList list = new ArrayList<>();
		// A null id means the context is not stored, so the events query is skipped and the list
		// stays empty.
		Long contextId = store.getTransportContextId(database, transportContext);

		/* Load the events of the context, up to the configured limit */
		if (contextId != null) {
			// The last query argument caps the row count at the configured load batch size.
			EventStoreDatabase.tryWithCursor(database.query("events",
					new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
					"code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
					String.valueOf(store.config.getLoadBatchSize())), new EventRowReader(store, list, transportContext));
		}

		/* Load the metadata of the loaded events */
		HashMap map = new HashMap<>();
		StringBuilder builder = new StringBuilder("event_id IN (");
		// Joins the loaded ids with commas, so ids 3 and 7 give the clause event_id IN (3,7).
		for (int i = 0; i < list.size(); i++) {
			builder.append(((PersistedEvent)list.get(i)).getId());
			if (i < list.size() - 1) {
				builder.append(',');
			}
		}
		builder.append(')');
		EventStoreDatabase.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
				null, null, null), new ActionDispatcher(map));

		/* Replace each event having metadata with a copy carrying it */
		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			PersistedEvent event = (PersistedEvent)iterator.next();
			// Events without metadata keep their original instance.
			if (!map.containsKey(event.getId())) {
				continue;
			}
			EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
			// Each map value is cast to a set of metadata entries keyed by event id.
			for (EventStoreDatabase.Metadata metadata : (Set<EventStoreDatabase.Metadata>)map.get(event.getId())) {
				eventBuilder.addMetadata(metadata.key, metadata.value);
			}
			long id = event.getId();
			TransportContext eventContext = event.getTransportContext();
			EventInternal eventWithMetadata = eventBuilder.build();
			// Replacing through the iterator keeps the list order and the event id and context,
			// changing only the event payload.
			iterator.set(PersistedEvent.create(id, eventContext, eventWithMetadata));
		}
		return list;
	}

	// -------------------------------------------------- //
	public BoundAction(UploaderState target, TransportContext argument) {
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object execute() {
		// Delegates to the uploader state's event store for the bound context.
		return ((UploaderState)target).eventStore.loadBatch((TransportContext)argument);
	}

	// -------------------------------------------------- //
	public BoundAction(BaseSettingsFragment target, Class argument) {
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void call() {
		BaseSettingsFragment fragment = (BaseSettingsFragment)target;
		// requireActivity throws when the fragment is not attached, so the bound class is only
		// launched from an attached fragment.
		fragment.startActivity(new Intent(fragment.requireActivity(), (Class)argument));
	}
};
