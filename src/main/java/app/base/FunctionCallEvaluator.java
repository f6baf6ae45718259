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
	public static o_2 evaluateFunctionCall(n5.k_2 interpreter
			, o_2 r
			, t.d_2 s
			, List l2) {

		r_2 r2 = (r_2)r;

		String f = r2.o;

		// A member named hasOwnProperty is found here first and hides the built-in below.
		if (interpreter.k(f)) {

			o_2 e = interpreter.E(r2.o);

			// A member that exists but cannot be called fails with "<name> is not a function".
			if (!(e instanceof n5.i_2)) {
				throw new IllegalArgumentException(String.format("%s is not a function", r2.o));
			}

			return ((n5.i_2)e).a(s, l2);
		}

		if ("hasOwnProperty".equals(f)) {

			l1.e_2.n("hasOwnProperty", 1, l2);

			return interpreter.k(
				s.r(
					(o_2)l2.get(0)
					).h()) ? o_2.j : o_2.k;
		}

		// Any other missing name fails with "Object has no function <name>".
		throw new IllegalArgumentException(String.format("Object has no function %s", r2.o));
	}
}
