package callback;

import sync.SyncTask;

/**
 * Hands what it hears to a sync task.
 */
public class SharedCallback implements y2.b_2 {
    public final SyncTask task;

    public SharedCallback(SyncTask task) {
        this.task = task;
    }

    @Override
    public void h(Object value) {
        task.result = value;
    }
}
