/*
 * Holds two constant int arrays, built once by the static initializer when the class first loads.
 */
package compat.util;

public final class StyleableIds {

    // Attribute id arrays of two styleables
    public static final int[] CoordinatorLayout;

    public static final int[] CoordinatorLayout_Layout;

    static {
        CoordinatorLayout = new int[]{
                2130903632,
                2130904021
        };

        // Seven ids; the trailing comma adds no element.
        CoordinatorLayout_Layout = new int[]{
                16842931, 2130903642, 2130903643, 2130903644
                , 2130903693, 2130903703, 2130903704,
        };
    }
}
