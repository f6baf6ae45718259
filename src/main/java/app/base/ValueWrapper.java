package app.base;

import java.io.Serializable;

import n5.a5_2;
import n5.b5_2;
import n5.c5_2;

/**
 * Wraps values once; serializable values get the serializable wrapper
 */
public final class ValueWrapper {

    public static a5_2 wrapValue(a5_2 value) {
        // Values that are already wrapped come back unchanged, so wrapping twice never nests
        // wrappers.
        if (value instanceof c5_2 || value instanceof b5_2) {
            return value;
        }
        if (value instanceof Serializable) {
            return new b5_2(value);
        }
        return new c5_2(value);
    }
}
