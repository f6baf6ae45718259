/*
 * Root of these fragment violations: the message goes to RuntimeException, and the fragment is
 * kept in a final field for whoever catches it.
 */
package app.strictmode;

import androidx.fragment.app.Fragment;

/**
 * Unchecked, so it can be thrown from Runnable.run without being declared. It keeps the offending
 * fragment.
 */
public abstract class Violation extends RuntimeException {
    public final Fragment fragment;

    public Violation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
