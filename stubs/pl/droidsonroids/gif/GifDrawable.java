// Stands in for android-gif-drawable's GifDrawable, whose decoder is native code for Android only:
// a Drawable that plays the frames GifInfoHandle decodes. Frames are rendered into mBuffer by the
// project's copies of the library's render tasks (gif.render) on their executor; the fields are the
// ones those copies reach.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import gif.render.RenderExecutor;
import gif.render.RenderTask;

public class GifDrawable extends Drawable {

    /** Stands in for the library's AnimationListener: told each time a loop ends. */
    public interface AnimationListener {
        void onAnimationCompleted(int loopNumber);
    }

    public final GifInfoHandle mNativeInfoHandle;
    public final Bitmap mBuffer;
    public final ScheduledThreadPoolExecutor mExecutor = RenderExecutor.InstanceHolder.INSTANCE;
    public final ConcurrentLinkedQueue<AnimationListener> mListeners = new ConcurrentLinkedQueue<>();
    // RenderTask posts -1 to redraw, and a loop number when a loop ends.
    public final Handler mInvalidationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {
                invalidateSelf();
            } else {
                for (AnimationListener listener : mListeners) {
                    listener.onAnimationCompleted(msg.what);
                }
            }
        }
    };
    public volatile boolean mIsRunning = true;
    // Frames here are always rendered on the executor's timer, never from draw.
    public boolean mIsRenderingTriggeredOnDraw;
    public long mNextFrameRenderTime = Long.MIN_VALUE;
    public ScheduledFuture<?> mRenderTaskSchedule;
    private final RenderTask mRenderTask = new RenderTask(this);
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(InputStream stream) throws IOException {
        mNativeInfoHandle = new GifInfoHandle(stream);
        mBuffer = Bitmap.createBitmap(mNativeInfoHandle.width, mNativeInfoHandle.height,
                Bitmap.Config.ARGB_8888);
        // The first frame is rendered at once; RenderTask schedules the ones after it.
        mRenderTask.run();
    }

    public void start() {
        // The library returns at once when the drawable is already running. Here every call
        // cancels the pending render and schedules the task with no delay, so a frame is rendered
        // again.
        mIsRunning = true;
        scheduleRender();
    }

    private void scheduleRender() {
        if (mRenderTaskSchedule != null) {
            mRenderTaskSchedule.cancel(false);
        }
        mRenderTaskSchedule = mExecutor.schedule(mRenderTask, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The restart argument is ignored here, while the library rewinds to the first frame when
        // visible and restart are both true. Hiding does not cancel the pending render here.
        boolean changed = super.setVisible(visible, restart);
        // RenderTask stops scheduling frames while the drawable is hidden.
        if (changed && visible && mIsRunning) {
            scheduleRender();
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(mBuffer, null, getBounds(), mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mNativeInfoHandle.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return mNativeInfoHandle.height;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
