/*
 * Holds two constant arrays of attribute resource ids.
 */
package app.base;

/**
 * Attribute resource id arrays
 */
public final class ThemeAttributes {

	public static final int[] attrs = {
		2130903428,
		2130903429
	};

	public static final int[] extraAttrs = {
		2130903430
	};
}
