// Stand-in: Firebase Installations' CrossProcessLock under the name app/main/TaskRunnable uses; the
// same file lock as common.FileLock.
package internal;

import android.content.Context;

import common.FileLock;

public final class ProcessLock extends FileLock {
    private ProcessLock(java.nio.channels.FileLock lock) {
        super(lock);
    }

    public static ProcessLock acquire(Context context, String name) {
        java.nio.channels.FileLock lock = lock(context, name);
        return lock == null ? null : new ProcessLock(lock);
    }
}
