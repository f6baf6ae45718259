// Stand-in: Firebase Installations' CrossProcessLock (package-private there): an exclusive lock on a
// file in the app's files folder, so that only one process at a time reads or writes the entry.
package common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;

public final class CrossProcessLock {
    private final java.nio.channels.FileLock lock;

    private CrossProcessLock(java.nio.channels.FileLock lock) {
        this.lock = lock;
    }

    /** Returns null when the file can't be opened or locked; the caller goes on without it. */
    public static CrossProcessLock acquire(Context context, String name) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new CrossProcessLock(channel.lock());
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            lock.channel().close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
