/*
 * The value is untyped, so each listener casts it to what it expects.
 */
package app.util;

/**
 * Hears a value chosen by the user.
 */
public interface OnSelectedListener {
    void onSelected(Object value);
}
