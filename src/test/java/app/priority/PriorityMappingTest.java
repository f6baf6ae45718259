/*
 * Pins the numbers that PriorityMapping gives three Priority values and checks that every value
 * survives toValue and then fromValue. The number 3 maps to no Priority, so fromValue rejects it
 * with IllegalArgumentException.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    @Test
    public void eachPriorityMapsToItsNumberAndBack() {
        assertEquals(0, PriorityMapping.toValue(Priority.DEFAULT));
        assertEquals(1, PriorityMapping.toValue(Priority.VERY_LOW));
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
    }
}
