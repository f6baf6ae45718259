package app.base;

import java.util.List;

import n5.o_2;
import n5.r_2;

/**
 * Calls functions of script objects
 */
public final class FunctionCallEvaluator {

	/**
	 * Calls the named function of the object, or the built-in hasOwnProperty
	 * when the object has no such member.
	 */
	public static o_2 evaluateFunctionCall(n5.k_2 object
			, o_2 name
			, t.d_2 scope
			, List arguments) {

		r_2 nameValue = (r_2)name;

		String functionName = nameValue.o;

		// A member named hasOwnProperty is found here first and hides the built-in below.
		if (object.k(functionName)) {

			o_2 member = object.E(nameValue.o);

			// A member that exists but cannot be called fails with "<name> is not a function".
			if (!(member instanceof n5.i_2)) {
				throw new IllegalArgumentException(String.format("%s is not a function", nameValue.o));
			}

			return ((n5.i_2)member).a(scope, arguments);
		}

		if ("hasOwnProperty".equals(functionName)) {

			l1.e_2.n("hasOwnProperty", 1, arguments);

			return object.k(
				scope.r(
					(o_2)arguments.get(0)
					).h()) ? o_2.j : o_2.k;
		}

		// Any other missing name fails with "Object has no function <name>".
		throw new IllegalArgumentException(String.format("Object has no function %s", nameValue.o));
	}
}
