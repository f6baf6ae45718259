// Stand-in name for Hilt's GeneratedComponentManager: an owner of a generated component.
package owner;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
}
