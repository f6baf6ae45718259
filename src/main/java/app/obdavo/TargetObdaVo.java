package app.obdavo;

import androidx.fragment.app.Fragment;

/**
 * A common parent, so get and set target violations can be matched by one type.
 */
public abstract class TargetObdaVo extends ObdaVo {
    public TargetObdaVo(Fragment fragment, String message) {
        super(fragment, message);
    }
}
