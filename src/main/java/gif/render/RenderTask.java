package gif.render;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifInfoHandle;

public class RenderTask extends GuardedTask {
    // Renders the next frame of a GIF drawable

    /**
     * Construct a new render task for the specified drawable.
     *
     * @param drawable The drawable to render.
     */
    public RenderTask(GifDrawable drawable) {
        super(drawable);
    }

    /**
     * Execute the rendering task.
     */
    @Override
    public void execute() {
        // Runs one frame per call, then reschedules itself for the next frame using the returned
        // delay.
        GifDrawable gifDrawable = this.drawable;
        GifInfoHandle gifInfoHandle = gifDrawable.mNativeInfoHandle;
        Bitmap bitmap = gifDrawable.mBuffer;
        long frameTime;

        // Render the next frame to the bitmap.
        synchronized (gifInfoHandle) {
            // The result is the delay in milliseconds until the next frame; a negative value means
            // rendering failed.
            frameTime = GifInfoHandle.renderFrame(gifInfoHandle.gifInfoPtr, bitmap);
        }

        if (frameTime >= 0) {
            // Update the time the next frame should be rendered.
            this.drawable.mNextFrameRenderTime = SystemClock.uptimeMillis() + frameTime;

            // If the drawable is visible and running, reschedule this task for the next frame.
            if (this.drawable.isVisible() && this.drawable.mIsRunning && !this.drawable.mIsRenderingTriggeredOnDraw) {
                // Drops any queued run of this task before scheduling again, so the drawable does
                // not get two runs.
                this.drawable.mExecutor.remove(this);

                // Schedule the next rendering.
                this.drawable.mRenderTaskSchedule = this.drawable.mExecutor.schedule(this, frameTime, TimeUnit.MILLISECONDS);
            }

            // If there are listeners and the last frame was rendered, schedule a loop completion message.
            if (!this.drawable.mListeners.isEmpty()) {
                GifInfoHandle gifInfoHandle2 = this.drawable.mNativeInfoHandle;
                int currentFrameIndex;
                synchronized (gifInfoHandle2) {
                    currentFrameIndex = GifInfoHandle.getCurrentFrameIndex(gifInfoHandle2.gifInfoPtr);
                }
                // Listeners are only notified on the last frame; with 10 frames that is index 9.
                if (currentFrameIndex == this.drawable.mNativeInfoHandle.getNumberOfFrames() - 1) {
                    GifDrawable current = this.drawable;
                    Handler handler = current.mInvalidationHandler;
                    gifInfoHandle2 = current.mNativeInfoHandle;
                    int currentLoop;
                    synchronized (gifInfoHandle2) {
                        currentLoop = GifInfoHandle.getCurrentLoop(gifInfoHandle2.gifInfoPtr);
                    }
                    // A loop value of 0 is sent unchanged.
                    if (currentLoop != 0) {
                        gifInfoHandle2 = current.mNativeInfoHandle;
                        int loopCount;
                        synchronized (gifInfoHandle2) {
                            loopCount = GifInfoHandle.getLoopCount(gifInfoHandle2.gifInfoPtr);
                        }
                        // With loopCount 3 and currentLoop 3, the message carries 2; values below
                        // loopCount are sent as they are.
                        if (currentLoop >= loopCount) {
                            currentLoop--;
                        }
                    }
                    // The message's what is the loop value, and it is delivered when the next
                    // frame is due.
                    handler.sendEmptyMessageAtTime(currentLoop, this.drawable.mNextFrameRenderTime);
                }
            }
        } else {
            // Rendering failed: stop the animation.
            this.drawable.mNextFrameRenderTime = Long.MIN_VALUE;
            // Long.MIN_VALUE marks that no next frame is scheduled.
            this.drawable.mIsRunning = false;
        }

        // Post an invalidation message if none is pending.
        if (this.drawable.isVisible() && !this.drawable.mInvalidationHandler.hasMessages(-1)) {
            // A what of -1 marks invalidation, and hasMessages keeps at most one pending. Uptime 0
            // is already past, so it is handled ahead of later timed messages.
            this.drawable.mInvalidationHandler.sendEmptyMessageAtTime(-1, 0);
        }
    }
}
