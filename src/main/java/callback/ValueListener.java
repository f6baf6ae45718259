/*
 * The value is untyped, so each implementation decides what to cast it to.
 */
package callback;

/**
 * Hears one value at a time: a line read from a stream, or a file to hand on.
 */
public interface ValueListener {
    void onValue(Object value);
}
