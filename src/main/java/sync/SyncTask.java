/*
 * Pairs a dispatcher, which receives a value listener, with a result field that starts null.
 */
package sync;

import callback.ValueListener;

/**
 * A task whose dispatcher hands it a callback to report to; the callback keeps what it hears.
 */
public class SyncTask {
    public Dispatcher dispatcher;
    public Object result;

    public interface Dispatcher {
        void dispatch(ValueListener callback);
    }
}
