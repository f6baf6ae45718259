package app.obdavo;

import androidx.fragment.app.Fragment;

/**
 * Unchecked, so it can be thrown from Runnable.run without being declared. It keeps the offending
 * fragment.
 */
public abstract class ObdaVo extends RuntimeException {
    public final Fragment fragment;

    public ObdaVo(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
