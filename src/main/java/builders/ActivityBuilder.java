/*
 * Narrows Hilt's ActivityComponentBuilder to a type of its own, with nothing added.
 */
package builders;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {
}
