/*
 * A callback with no argument and no result, run when the event happens.
 */
package app.util;

/**
 * An action run on a click or a confirmation.
 */
public interface Action {
    void call();
}
