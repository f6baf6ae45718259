/*
 * Signals a read of a fragment's target. stringPlus joins the fixed text with the fragment's
 * string form, and a null fragment prints as null.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Raised on reading a target fragment. The message names only the owning fragment.
 */
public final class GetTargetFragmentUsageViolation extends TargetFragmentUsageViolation {
    public GetTargetFragmentUsageViolation(Fragment fragment) {
        super(fragment, Intrinsics.stringPlus("Attempting to get target fragment from fragment ", fragment));
    }
}
