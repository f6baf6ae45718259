// Stand-in name for Hilt's ComponentSupplier: makes the application's component.
package supplier;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public interface ComponentSource extends ComponentSupplier {
}
