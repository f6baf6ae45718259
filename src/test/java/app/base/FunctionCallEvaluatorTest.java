package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import n5.i_2;
import n5.k_2;
import n5.o_2;
import n5.r_2;
import t.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionCallEvaluatorTest {
    @Test
    public void callsMembersAndHasOwnProperty() {
        Map<String, o_2> members = new HashMap<>();
        members.put("greet", new i_2() {
            @Override
            public o_2 a(d_2 scope, List<o_2> arguments) {
                return new r_2("hi " + scope.r(arguments.get(0)).h());
            }
        });
        members.put("name", new r_2("box"));
        k_2 object = new k_2(members);
        d_2 scope = new d_2();
        List<o_2> bob = Collections.singletonList(new r_2("bob"));

        // object.greet("bob")
        assertEquals("hi bob", FunctionCallEvaluator.evaluateFunctionCall(object, new r_2("greet"), scope, bob).h());
        List<o_2> name = Collections.singletonList(new r_2("name"));
        assertSame(o_2.j, FunctionCallEvaluator.evaluateFunctionCall(object, new r_2("hasOwnProperty"), scope, name));
        assertSame(o_2.k, FunctionCallEvaluator.evaluateFunctionCall(object, new r_2("hasOwnProperty"), scope, bob));
        assertThrows(IllegalArgumentException.class,
                () -> FunctionCallEvaluator.evaluateFunctionCall(object, new r_2("name"), scope, bob));
        assertThrows(IllegalArgumentException.class,
                () -> FunctionCallEvaluator.evaluateFunctionCall(object, new r_2("size"), scope, bob));
    }
}
