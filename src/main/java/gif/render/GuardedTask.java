package gif.render;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Base class for tasks that work on a GIF drawable.
 * The task only runs while the drawable's native handle has not been recycled.
 */
public abstract class GuardedTask implements Runnable {
    
    /**
     * The drawable element that this task works on.
     */
    public final GifDrawable drawable;

    /**
     * Constructs a new GuardedTask with the specified drawable element.
     *
     * @param drawable the drawable element to work on
     */
    public GuardedTask(GifDrawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Executes the task unless the drawable's native handle has been recycled.
     * Any failure is passed to the default uncaught exception handler and rethrown.
     */
    @Override
    public final void run() {
        // A task queued before the handle was recycled can still run afterwards; the check turns
        // that run into a no-op.
        try {
            // Check if the drawable element is marked as recycled before executing the task
            if (!drawable.mNativeInfoHandle.isRecycled()) {
                execute();
            }
        } catch (Throwable throwable) {
            // Get the default uncaught exception handler
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            
            // If a handler is found, use it to handle the exception
            if (uncaughtExceptionHandler != null) {
                // With no default handler installed, the throwable is only rethrown.
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable);
            }
            // The handler is told first because an executor may capture the rethrown throwable in
            // the task's future, where no thread handler sees it.
            throw throwable;
        }
    }

    /**
     * Abstract method for executing the task.
     * This method should be implemented by subclasses to perform the actual work.
     */
    public abstract void execute();
}
