/*
 * Polls a condition every 20 ms for up to 15 s, running the main looper's queued tasks before each
 * check so that results posted from background threads are delivered. When the time runs out it
 * fails with an AssertionError, after one last check made past the deadline.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for background work (loads on Rx's threads) while running what it posts to the main looper.
 */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
