package gif.render;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifInfoHandle;

/**
 * Mind the argument order: the first argument is reset and restarted, while the second only serves
 * GuardedTask's recycled check.
 */
public class ResetTask extends GuardedTask {
    // The drawable that is reset and restarted.
    public final GifDrawable target;

    public ResetTask(GifDrawable target, GifDrawable drawable) {
        super(drawable);
        // Initialize the ResetTask with the drawable to reset.
        this.target = target;
    }

    @Override
    public void execute() {
        // Lock the GifInfoHandle of target to ensure exclusive access.
        boolean resetSuccess;
        // Native calls on a handle are serialized by locking the handle object, as RenderTask
        // does.
        synchronized (this.target.mNativeInfoHandle) {
            // Reset the GIF handle and store the result in resetSuccess.
            resetSuccess = GifInfoHandle.reset(this.target.mNativeInfoHandle.gifInfoPtr);
        }
        // If the reset was successful, start the drawable again.
        if (resetSuccess) {
            // start runs outside the lock, and only after a successful reset.
            this.target.start();
        }
    }
}
