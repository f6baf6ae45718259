/*
 * A Violation raised when a fragment is added to an unsuitable container or reused with an earlier
 * id, and each constructor builds its own message. Only the container constructor sets the
 * container field.
 */
package app.strictmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentReuseViolation extends Violation {
    public Object container;

    public FragmentReuseViolation(Fragment fragment, ViewGroup container, int kind) {
        super(fragment, containerMessage(fragment, container, kind));
        this.container = container;
    }

    public FragmentReuseViolation(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    }

    // kind 1: the container is not a FragmentContainerView; any other kind: a <fragment> tag was used
    private static String containerMessage(Fragment fragment, ViewGroup container, int kind) {
        // Only kind 1 goes through the null check below, so other kinds accept a null container
        // and print it as null.
        if (kind != 1) {
            return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
        }
        // A null container stops here with an exception before any message is built.
        Intrinsics.checkNotNullParameter(container, "container");
        return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
    }
}
