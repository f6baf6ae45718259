/*
 * It has no state and no methods.
 */
package com.gmail.ecogeo.coinlurker;

/**
 * A module argument that the components take and never read.
 */
public final class ModuleMarker {
    private ModuleMarker() {
    }
}
