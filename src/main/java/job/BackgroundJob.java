/*
 * Runs a Runnable on a fresh thread, then posts the follow-up to the main looper. run is the
 * thread body, and start launches it and returns this for chaining.
 */
package job;

import android.os.Handler;
import android.os.Looper;

/**
 * Work run once on its own thread; when it ends, the follow-up runs on the main thread.
 */
public final class BackgroundJob implements Runnable {

    public final Runnable work;
    public final Runnable onDone;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Thread thread;

    public BackgroundJob(Runnable work, Runnable onDone) {
        this.work = work;
        this.onDone = onDone;
    }

    /**
     * Each call creates and starts a new thread. Calling start twice runs the work twice, and
     * thread keeps only the latest.
     */
    public BackgroundJob start() {
        thread = new Thread(this, "BackgroundJob");
        thread.start();
        return this;
    }

    @Override
    public void run() {
        try {
            work.run();
        } finally {
            // The follow-up runs even when the work failed, so a shown progress bar is hidden.
            mainHandler.post(onDone);
        }
    }
}
