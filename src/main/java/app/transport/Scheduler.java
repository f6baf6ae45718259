/*
 * Contract for scheduling an event under a transport context, with the outcome reported through
 * the callback.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import app.base.BoundAction;

public interface Scheduler {
    void schedule(TransportContext transportContext, EventInternal event, BoundAction callback);
}
