/*
 * Passes the fragment and message straight up to Violation; its subclasses only build the message.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

/**
 * A common parent, so get and set target violations can be matched by one type.
 */
public abstract class TargetFragmentUsageViolation extends Violation {
    public TargetFragmentUsageViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
