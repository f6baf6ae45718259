package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import n5.a5_2;
import n5.b5_2;
import n5.c5_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueWrapperTest {
    interface SerializableSource extends a5_2<Integer>, Serializable {
    }

    @Test
    public void computesTheValueOnce() {
        AtomicInteger calls = new AtomicInteger();
        a5_2<Integer> source = calls::incrementAndGet;
        a5_2 wrapped = ValueWrapper.wrapValue(source);
        assertTrue(wrapped instanceof c5_2);
        assertEquals(1, wrapped.a());
        assertEquals(1, wrapped.a());
        assertEquals(1, calls.get());
        assertSame(wrapped, ValueWrapper.wrapValue(wrapped));

        SerializableSource serializable = () -> 5;
        assertTrue(ValueWrapper.wrapValue(serializable) instanceof b5_2);
    }
}
