/*
 * reporter starts null. A Reporter receives an exit target and an int value.
 */
package state;

import flow.ExitTarget;

/**
 * Holds the reporter that a back-press exit job reports its target to.
 */
public class ProgressState {
    public Reporter reporter;

    public interface Reporter {
        void report(ExitTarget target, int value);
    }
}
