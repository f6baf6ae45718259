/*
 * Checks that DelayedWorkTracker passes a delayed WorkSpec to its scheduler only after the delay,
 * and that scheduling a second spec with the same id drops the first pending run. An anonymous
 * Scheduler records every spec it is given. DefaultRunnableScheduler posts to the main looper, so
 * the test steps time forward with Robolectric's idleFor.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.impl.DefaultRunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DelayedWorkTrackerTest {

    private static WorkSpec delayed(long delayMillis) {
        // Every spec built here has the id "id", so the second schedule call concerns the same
        // work as the first.
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.periodStartTime = System.currentTimeMillis();
        spec.initialDelay = delayMillis;
        return spec;
    }

    @Test
    public void schedulesAfterTheDelayInPlaceOfTheEarlierRun() {
        List<WorkSpec> scheduled = new ArrayList<>();
        DelayedWorkTracker tracker = new DelayedWorkTracker(new Scheduler() {
            @Override
            public void schedule(WorkSpec... specs) {
                scheduled.addAll(Arrays.asList(specs));
            }

            @Override
            public void cancel(String workSpecId) {
            }

            @Override
            public boolean hasLimitedSchedulingSlots() {
                return false;
            }
        }, new DefaultRunnableScheduler());
        tracker.schedule(delayed(60_000));
        WorkSpec later = delayed(120_000);
        tracker.schedule(later);

        // At 90 s the first spec's 60 s delay is over, yet nothing has reached the scheduler,
        // which shows that its run was replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(scheduled.isEmpty());
        // 90 + 31 = 121 s, just past the second spec's 120 s delay, so exactly that spec is handed
        // over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(Arrays.asList(later), scheduled);
    }
}
