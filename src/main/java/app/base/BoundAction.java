package app.base;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import c4.r_2;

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
public final class BoundAction implements Action, SynchronizationGuard.CriticalSection, r_2.b_2 {

	/**
	 * The runtime types of target and argument depend on the constructor used. Each callback casts
	 * them to its own constructor's types, so invoking a callback on an instance built by a
	 * different constructor throws ClassCastException.
	 */
	public final Object target; 

	public final Object argument;

	// -------------------------------------------------- //
	public BoundAction(TaskCompletionSource target, CrashlyticsReportWithSessionId argument) {
		this.target = target;
		this.argument = argument;
	}

	public void reportFailure(Exception exception) {
		if (exception != null) {
			((TaskCompletionSource) target).trySetException(exception);
			return;
		}
		((TaskCompletionSource) target).trySetResult((CrashlyticsReportWithSessionId)argument);
	}

	// -------------------------------------------------- //
	public BoundAction(r_2 target, TransportContext argument) {
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object a(Object db) {
		r_2 store = (r_2)target;
		TransportContext transportContext = (TransportContext)argument;
		SQLiteDatabase database = (SQLiteDatabase)db;

		ArrayList list = new ArrayList<>();
		// A null context id skips the event query, so the list stays empty.
		Long contextId = store.m(database, transportContext);

		/* Load the events of the context, up to the configured limit */
		if (contextId != null) {
			// The query's row limit is passed as a string, as SQLiteDatabase.query expects.
			r_2.s(database.query("events",
					new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
					"code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
					String.valueOf(store.r.c())), new x2.e_2(store, list, transportContext));
		}

		/* Load the metadata of the loaded events */
		HashMap map = new HashMap<>();
		// For event ids 4, 7 and 9, the clause is "event_id IN (4,7,9)".
		StringBuilder builder = new StringBuilder("event_id IN (");
		for (int i = 0; i < list.size(); i++) {
			builder.append(((PersistedEvent)list.get(i)).getId());
			if (i < list.size() - 1) {
				builder.append(',');
			}
		}
		builder.append(')');
		r_2.s(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
				null, null, null), new ActionDispatcher(map));

		/* Replace each event having metadata with a copy carrying it */
		ListIterator iterator = list.listIterator();
		while (iterator.hasNext()) {
			PersistedEvent event = (PersistedEvent)iterator.next();
			if (!map.containsKey(event.getId())) {
				continue;
			}
			EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
			for (r_2.c_2 metadata : (Set<r_2.c_2>)map.get(event.getId())) {
				eventBuilder.addMetadata(metadata.a, metadata.b);
			}
			long id = event.getId();
			TransportContext eventContext = event.getTransportContext();
			EventInternal eventWithMetadata = eventBuilder.build();
			// The replacement keeps the original id and context and only adds the metadata.
			iterator.set(PersistedEvent.create(id, eventContext, eventWithMetadata));
		}
		return list;
	}

	// -------------------------------------------------- //
	public BoundAction(b4.i_2 target, TransportContext argument) {
		this.target = target;
		this.argument = argument;
	}

	@Override
	public Object execute() {
		return ((b4.i_2)target).c.loadBatch((TransportContext)argument);
	}

	// -------------------------------------------------- //
	public BoundAction(BaseSettingsFragment target, Class argument) {
		this.target = target;
		this.argument = argument;
	}

	@Override
	public void call() {
		BaseSettingsFragment fragment = (BaseSettingsFragment)target;
		// The Intent targets the activity class passed as the argument.
		fragment.startActivity(new Intent(fragment.requireActivity(), (Class)argument));
	}
};
