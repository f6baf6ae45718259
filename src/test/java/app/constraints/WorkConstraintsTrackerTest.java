/*
 * Checks that the constraints tracker hands each work spec to the controllers that track its
 * constraints, answers whether all of an id's constraints are met from those controllers' latest
 * values, and reports changes through the callback. Controllers are read by index from the
 * tracker's array; the expected id lists show index 0 tracks charging and index 6 the unmetered
 * network.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import controllers.ConstraintController;

@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {

    /**
     * Builds a spec with a fixed worker class name and the given constraints.
     */
    private static WorkSpec spec(String id, Constraints constraints) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = constraints;
        return spec;
    }

    @Test
    public void answersFromTheValuesOfTheControllersThatTrackTheId() {
        List<String> met = new ArrayList<>();
        List<String> notMet = new ArrayList<>();
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(RuntimeEnvironment.getApplication(),
                new WorkManagerTaskExecutor(Runnable::run), new WorkConstraintsCallback() {
                    @Override
                    public void onAllConstraintsMet(List<String> ids) {
                        met.addAll(ids);
                    }

                    @Override
                    public void onAllConstraintsNotMet(List<String> ids) {
                        notMet.addAll(ids);
                    }
                });
        tracker.replace(Arrays.asList(
                spec("charging", new Constraints.Builder().setRequiresCharging(true).build()),
                spec("unmetered", new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED).build()),
                spec("free", Constraints.NONE)));

        ConstraintController[] controllers = tracker.mConstraintControllers;
        List<List<String>> tracked = new ArrayList<>();
        for (ConstraintController controller : controllers) {
            tracked.add(controller.mMatchingWorkSpecIds);
        }
        List<String> none = Collections.emptyList();
        // Seven controllers in all; only the charging and the unmetered ones took an id.
        assertEquals(Arrays.asList(Arrays.asList("charging"), none, none, none, none, none,
                Arrays.asList("unmetered")), tracked);

        met.clear();
        notMet.clear();
        controllers[0].onConstraintChanged(false);
        // The NetworkState fields read connected, validated, metered and not roaming; metered
        // false satisfies UNMETERED.
        controllers[6].onConstraintChanged(new NetworkState(true, true, false, true));
        assertFalse(tracker.areAllConstraintsMet("charging"));
        assertTrue(tracker.areAllConstraintsMet("unmetered"));
        assertTrue(tracker.areAllConstraintsMet("free"));
        assertEquals(Arrays.asList("charging"), notMet);
        assertEquals(Arrays.asList("unmetered"), met);

        // Now the network is metered and charging returns, so the two ids swap states and each
        // callback appends one more id in the order the changes arrive.
        controllers[6].onConstraintChanged(new NetworkState(true, true, true, true));
        controllers[0].onConstraintChanged(true);
        assertTrue(tracker.areAllConstraintsMet("charging"));
        assertFalse(tracker.areAllConstraintsMet("unmetered"));
        assertEquals(Arrays.asList("charging", "unmetered"), notMet);
        assertEquals(Arrays.asList("unmetered", "charging"), met);
    }
}
