/*
 * Builds one of each fragment strict-mode violation and checks that each keeps its fragment and
 * builds its message from the fragment, target or container. Each is then run through a
 * PolicyCallbackRunnable so that the policy's listener receives it. The listener appends to a
 * list, so the order heard must match the array order.
 */
package app.strictmode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StrictModeViolationTest {

    @Test
    public void violationsCarryTheirFragmentAndMessageToThePolicyListener() {
        Fragment fragment = new Fragment();
        Fragment target = new Fragment();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // FragmentReuseViolation takes either a previous ID string or a container with a selector;
        // 1 and 2 pick the two container messages below.
        Violation[] violations = {
                new GetTargetFragmentUsageViolation(fragment),
                new SetTargetFragmentUsageViolation(fragment, target, 7),
                new FragmentReuseViolation(fragment, "f1"),
                new FragmentReuseViolation(fragment, container, 1),
                new FragmentReuseViolation(fragment, container, 2)};
        String[] messages = {
                "Attempting to get target fragment from fragment " + fragment,
                "Attempting to set target fragment " + target + " with request code 7 for fragment "
                        + fragment,
                "Attempting to reuse fragment " + fragment + " with previous ID f1",
                "Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView",
                "Attempting to use <fragment> tag to add fragment " + fragment + " to container "
                        + container};
        List<Violation> heard = new ArrayList<>();
        FragmentStrictMode.Policy policy = new FragmentStrictMode.Policy(heard::add);
        for (int i = 0; i < violations.length; i++) {
            assertSame(fragment, violations[i].fragment);
            assertEquals(messages[i], violations[i].getMessage());
            // The runnable is run directly, so the listener has the violation before the next
            // iteration starts.
            new PolicyCallbackRunnable(policy, violations[i]).run();
        }
        assertArrayEquals(violations, heard.toArray());
        // A null container is rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new FragmentReuseViolation(fragment, null, 1));
    }
}
