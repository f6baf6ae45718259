package app.obdavo;

import androidx.fragment.app.Fragment;

import runtime.Checks;

/**
 * Raised on reading a target fragment. The message names only the owning fragment.
 */
public final class GetTargetObdaVo extends TargetObdaVo {
    public GetTargetObdaVo(Fragment fragment) {
        super(fragment, Checks.concat("Attempting to get target fragment from fragment ", fragment));
    }
}
