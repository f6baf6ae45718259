/*
 * The message is built by plain concatenation, so a null target prints as null. Only the owning
 * fragment is kept as a field, through the parent classes.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Raised on setting a target fragment. The message records the target, the request code and the
 * owning fragment.
 */
public final class SetTargetFragmentUsageViolation extends TargetFragmentUsageViolation {
    public SetTargetFragmentUsageViolation(Fragment fragment, Fragment targetFragment, int requestCode) {
        super(fragment, "Attempting to set target fragment " + targetFragment + " with request code " + requestCode + " for fragment " + fragment);
    }
}
