// Stands in for androidx.fragment's FragmentStrictMode (fragment 1.4 and later; the 1.3.6 on the
// class path has none): the policy whose listener hears each violation.
package app.strictmode;

public final class FragmentStrictMode {
    private FragmentStrictMode() {
    }

    /** Stands in for FragmentStrictMode.OnViolationListener. */
    public interface OnViolationListener {
        void onViolation(Violation violation);
    }

    /** Stands in for FragmentStrictMode.Policy. */
    public static final class Policy {
        public final OnViolationListener listener;

        /**
         * The real Policy also holds detections and penalties.
         */
        public Policy(OnViolationListener listener) {
            this.listener = listener;
        }
    }
}
