/*
 * Hilt's ActivityRetainedComponentBuilder under its own name, adding no methods.
 */
package builders;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface RetainedBuilder extends ActivityRetainedComponentBuilder {
}
