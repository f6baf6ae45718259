/*
 * Checks a table-driven interpolator: inputs 0 and 1 return the table's end values exactly, and an
 * input between samples is interpolated linearly between its two neighbouring entries.
 */
package animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableInterpolatorTest {
    @Test
    public void interpolatesBetweenTableValues() {
        // The empty braces create an anonymous subclass rather than a direct instance.
        TableInterpolator interpolator = new TableInterpolator(new float[]{0f, 0.1f, 0.7f, 1f}) {
        };
        assertEquals(0f, interpolator.getInterpolation(0f), 0f);
        // 1/2 lies halfway between the samples at 1/3 (0.1) and 2/3 (0.7).
        assertEquals(0.4f, interpolator.getInterpolation(0.5f), 1e-6f);
        assertEquals(1f, interpolator.getInterpolation(1f), 0f);
    }
}
