/*
 * Stores each value in the task's result field, so only the last value heard is kept.
 */
package callback;

import sync.SyncTask;

/**
 * Hands what it hears to a sync task.
 */
public class SharedCallback implements ValueListener {
    public final SyncTask task;

    public SharedCallback(SyncTask task) {
        this.task = task;
    }

    @Override
    public void onValue(Object value) {
        task.result = value;
    }
}
