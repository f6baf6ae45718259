package app.base;

import static org.junit.Assert.*;

import java.io.Serializable;
import java.util.*;

import n5.*;
import t.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementHelpersTest {
    o_2 call(k_2 object, String function, String argument) {
        return FunctionCallEvaluator.evaluateFunctionCall(object, new r_2(function), new d_2(),
                Collections.singletonList(new r_2(argument)));
    }

    @Test
    public void evaluatesFunctionCalls() {
        Map<String, o_2> members = new HashMap<>();
        members.put("greet", new i_2() {
            @Override
            public o_2 a(d_2 scope, List<o_2> arguments) {
                return new r_2("hi " + scope.r(arguments.get(0)).h());
            }
        });
        members.put("name", new r_2("box"));
        k_2 object = new k_2(members);
        assertEquals("hi bob", call(object, "greet", "bob").h());
        assertSame(o_2.j, call(object, "hasOwnProperty", "name"));
        assertSame(o_2.k, call(object, "hasOwnProperty", "bob"));
        assertThrows(IllegalArgumentException.class, () -> call(object, "name", "bob"));
        assertThrows(IllegalArgumentException.class, () -> call(object, "size", "bob"));
    }

    @Test
    public void valueWrapperWrapsOnceByKind() {
        a5_2<Integer> source = () -> 1;
        a5_2 wrapped = ValueWrapper.wrapValue(source);
        assertTrue(wrapped instanceof c5_2);
        assertSame(wrapped, ValueWrapper.wrapValue(wrapped));
        assertTrue(ValueWrapper.wrapValue((a5_2 & Serializable) () -> 5) instanceof b5_2);
    }
}
