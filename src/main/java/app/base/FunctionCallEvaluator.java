package app.base;

import java.util.List;

import measurement.ArgumentCheck;
import measurement.Scope;
import measurement.ScriptFunction;
import measurement.ScriptObject;
import measurement.ScriptValue;
import measurement.StringValue;

/**
 * Calls functions of script objects
 */
public final class FunctionCallEvaluator {

	/**
	 * Calls the named function of the object, or the built-in hasOwnProperty
	 * when the object has no such member.
	 */
	public static ScriptValue evaluateFunctionCall(ScriptObject interpreter
			, ScriptValue r
			, Scope s
			, List l2) {

		StringValue r2 = (StringValue)r;

		String f = r2.value;

		// A member named hasOwnProperty is found here first and hides the built-in below.
		if (interpreter.has(f)) {

			ScriptValue e = interpreter.get(r2.value);

			// A member that exists but cannot be called fails with "<name> is not a function".
			if (!(e instanceof ScriptFunction)) {
				throw new IllegalArgumentException(String.format("%s is not a function", r2.value));
			}

			return ((ScriptFunction)e).call(s, l2);
		}

		if ("hasOwnProperty".equals(f)) {

			ArgumentCheck.checkCount("hasOwnProperty", 1, l2);

			return interpreter.has(
				s.evaluate(
					(ScriptValue)l2.get(0)
					).asString()) ? ScriptValue.TRUE : ScriptValue.FALSE;
		}

		// Any other missing name fails with "Object has no function <name>".
		throw new IllegalArgumentException(String.format("Object has no function %s", r2.value));
	}
}
