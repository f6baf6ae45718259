package app.obdavo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delays handing one violation to the policy listener until run. Both fields are null-checked
 * first, so the listener is never reached with a missing value.
 */
public final class PolicyCallbackRunnable implements Runnable {
    public final StrictModeSettings.Policy policy;
    public final ObdaVo violation;

    public PolicyCallbackRunnable(StrictModeSettings.Policy policy, ObdaVo violation) {
        this.policy = policy;
        this.violation = violation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StrictModeSettings.Policy policy = this.policy;
        ObdaVo violation = this.violation;
        Intrinsics.checkNotNullParameter(policy, "$policy");
        Intrinsics.checkNotNullParameter(violation, "$violation");
        policy.listener.onViolation(violation);
    }
}
