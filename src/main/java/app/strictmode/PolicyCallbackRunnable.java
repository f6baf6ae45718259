/*
 * Delivers one Violation to the listener of a FragmentStrictMode.Policy when run, so the callback
 * can run later, on whichever thread runs this Runnable. Both values are captured at construction
 * and checked for null before the listener is called.
 */
package app.strictmode;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyCallbackRunnable implements Runnable {
    public final FragmentStrictMode.Policy policy;
    public final Violation violation;

    public PolicyCallbackRunnable(FragmentStrictMode.Policy policy, Violation violation) {
        this.policy = policy;
        this.violation = violation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentStrictMode.Policy policy = this.policy;
        Violation violation = this.violation;
        Intrinsics.checkNotNullParameter(policy, "$policy");
        Intrinsics.checkNotNullParameter(violation, "$violation");
        // policy.listener must be set, or this throws NullPointerException.
        policy.listener.onViolation(violation);
    }
}
