/*
 * Checks the GIF drawable's render and reset tasks on a two-frame GIF that plays once. A
 * RenderTask run draws the next frame into the drawable's buffer and schedules the following one;
 * after the last frame it stops the drawable. ResetTask starts it again from the first frame.
 */
package gif.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class RenderTaskTest {
    // 1x1, a red then a blue frame, 10 s each, played once
    private static final String GIF = "R0lGODlhAQABAIAAAP8AAAAA/yH/C05FVFNDQVBFMi4wAwEBAAAh+QQA6AMAACwAAAAAAQABAAACAkQBACH5"
            + "BADoAwAALAAAAAABAAEAAAICTAEAOw==";

    @Test
    public void rendersEachFrameSchedulesTheNextAndRestartsAfterReset() throws Exception {
        GifDrawable gif = new GifDrawable(new ByteArrayInputStream(Base64.getDecoder().decode(GIF)));
        // Decoding shows the first, red frame at once.
        assertEquals(Color.RED, gif.mBuffer.getPixel(0, 0));

        new RenderTask(gif).run();
        assertEquals(Color.BLUE, gif.mBuffer.getPixel(0, 0));
        // The next render is scheduled by the frame's duration, so more than 9 s remain right
        // after the run.
        assertTrue(gif.mRenderTaskSchedule.getDelay(TimeUnit.MILLISECONDS) > 9_000);
        new RenderTask(gif).run();
        // With one loop and no frames left, the drawable stops.
        assertFalse(gif.mIsRunning);

        new ResetTask(gif, gif).run();
        assertTrue(gif.mIsRunning);
        // An empty task is submitted and its result awaited; the test relies on the drawable's
        // executor running tasks in order, so that the render the reset queued has finished first.
        gif.mExecutor.submit(() -> null).get();
        assertEquals(Color.RED, gif.mBuffer.getPixel(0, 0));
    }
}
