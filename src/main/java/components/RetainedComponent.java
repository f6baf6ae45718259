/*
 * Acts as the activity-retained Hilt component and serves Hilt's managers through their
 * entry-point interfaces: the builder for per-activity components and the retained lifecycle.
 * Subclasses implement the two abstract methods. getActivityRetainedLifecycle only forwards to
 * retainedLifecycle, and activityComponentBuilder declares the builder as ActivityBuilder.
 */
package components;

import builders.ActivityBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component kept across an activity's configuration changes.
 */
public abstract class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    @Override
    public abstract ActivityBuilder activityComponentBuilder();

    public abstract ActivityRetainedLifecycle retainedLifecycle();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle();
    }
}
