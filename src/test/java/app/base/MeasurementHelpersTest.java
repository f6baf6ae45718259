/*
 * Checks the script function-call evaluator and the supplier wrapper. The evaluator runs a
 * function member with the scope and arguments, answers hasOwnProperty with the shared TRUE and
 * FALSE constants, and rejects a non-function member or a missing name; the wrapper picks a
 * memoizing type by whether the supplier is Serializable.
 */
package app.base;

import static org.junit.Assert.*;

import java.io.Serializable;
import java.util.*;

import measurement.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementHelpersTest {
    /**
     * Wraps the function name and its one argument as string values and evaluates the call in a
     * fresh scope.
     */
    ScriptValue call(ScriptObject object, String function, String argument) {
        return FunctionCallEvaluator.evaluateFunctionCall(object, new StringValue(function), new Scope(),
                Collections.singletonList(new StringValue(argument)));
    }

    @Test
    public void evaluatesFunctionCalls() {
        Map<String, ScriptValue> members = new HashMap<>();
        members.put("greet", new ScriptFunction() {
            @Override
            public ScriptValue call(Scope scope, List<ScriptValue> arguments) {
                return new StringValue("hi " + scope.evaluate(arguments.get(0)).asString());
            }
        });
        members.put("name", new StringValue("box"));
        ScriptObject object = new ScriptObject(members);
        assertEquals("hi bob", call(object, "greet", "bob").asString());
        // assertSame requires the shared constants themselves, not new equal values.
        assertSame(ScriptValue.TRUE, call(object, "hasOwnProperty", "name"));
        assertSame(ScriptValue.FALSE, call(object, "hasOwnProperty", "bob"));
        assertThrows(IllegalArgumentException.class, () -> call(object, "name", "bob"));
        assertThrows(IllegalArgumentException.class, () -> call(object, "size", "bob"));
    }

    @Test
    public void valueWrapperWrapsOnceByKind() {
        Supplier<Integer> source = () -> 1;
        Supplier wrapped = ValueWrapper.wrapValue(source);
        assertTrue(wrapped instanceof NonSerializableMemoizingSupplier);
        // Wrapping an already wrapped supplier hands back the same instance instead of nesting it.
        assertSame(wrapped, ValueWrapper.wrapValue(wrapped));
        // The intersection cast makes the lambda Serializable, which selects the plain memoizing
        // supplier.
        assertTrue(ValueWrapper.wrapValue((Supplier & Serializable) () -> 5) instanceof MemoizingSupplier);
    }
}
