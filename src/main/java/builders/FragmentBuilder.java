/*
 * Hilt's FragmentComponentBuilder under its own name; ActivityInjector's fragmentComponentBuilder
 * returns it.
 */
package builders;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {
}
