/*
 * Wraps a supplier in a memoizing supplier, choosing the serializable wrapper for Serializable
 * suppliers and the other wrapper otherwise.
 */
package app.base;

import java.io.Serializable;

import measurement.MemoizingSupplier;
import measurement.NonSerializableMemoizingSupplier;
import measurement.Supplier;

/**
 * Wraps values once; serializable values get the serializable wrapper
 */
public final class ValueWrapper {

    public static Supplier wrapValue(Supplier value) {
        // Already wrapped suppliers are returned as they are, so wrappers never nest.
        if (value instanceof NonSerializableMemoizingSupplier || value instanceof MemoizingSupplier) {
            return value;
        }
        if (value instanceof Serializable) {
            return new MemoizingSupplier(value);
        }
        return new NonSerializableMemoizingSupplier(value);
    }
}
