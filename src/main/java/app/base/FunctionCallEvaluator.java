/*
 * Resolves a named call on a script object: an own member is called with the scope and arguments
 * when it is a function, and hasOwnProperty is the only fallback built-in.
 */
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
	public static ScriptValue evaluateFunctionCall(ScriptObject object
			, ScriptValue name
			, Scope scope
			, List arguments) {

		StringValue nameValue = (StringValue)name;

		String functionName = nameValue.value;

		// Checking members first lets an object member named hasOwnProperty shadow the built-in.
		if (object.has(functionName)) {

			ScriptValue member = object.get(nameValue.value);

			// An existing non-function member throws instead of falling back to the built-in.
			if (!(member instanceof ScriptFunction)) {
				throw new IllegalArgumentException(String.format("%s is not a function", nameValue.value));
			}

			return ((ScriptFunction)member).call(scope, arguments);
		}

		if ("hasOwnProperty".equals(functionName)) {

			ArgumentCheck.checkCount("hasOwnProperty", 1, arguments);

			// The single argument is evaluated in the scope and turned into a string before the
			// key lookup.
			return object.has(
				scope.evaluate(
					(ScriptValue)arguments.get(0)
					).asString()) ? ScriptValue.TRUE : ScriptValue.FALSE;
		}

		throw new IllegalArgumentException(String.format("Object has no function %s", nameValue.value));
	}
}
