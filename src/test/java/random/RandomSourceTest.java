/*
 * Checks that RandomSource.DEFAULT draws from the same generator as RandomSource.PLATFORM on the
 * calling thread, and that a sequence made from an iterator collects to the same elements in
 * order.
 */
package random;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sequence.SequenceCollector;
import sequence.SequenceFactory;

@RunWith(RobolectricTestRunner.class)
public class RandomSourceTest {
    @Test
    public void defaultDrawsFromThisThreadsPlatformRandom() {
        ((PlatformRandom) RandomSource.PLATFORM).getImpl().setSeed(7);
        Random expected = new Random(7);
        assertEquals(expected.nextInt(), RandomSource.DEFAULT.nextInt());
        assertEquals(expected.nextInt(), RandomSource.DEFAULT.nextInt());
    }

    @Test
    public void sequenceOfAnIteratorCollectsItsElements() {
        assertEquals(Arrays.asList("a", "b", "c"),
                SequenceCollector.toList(SequenceFactory.asSequence(Arrays.asList("a", "b", "c").iterator())));
    }
}
