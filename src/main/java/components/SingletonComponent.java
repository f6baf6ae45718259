/*
 * Acts as the application-level Hilt component and the entry point that Hilt's managers query for
 * the activity-context flags and the retained-component builder. It also inherits
 * injectApplication. Subclasses supply the abstract members, and retainedComponentBuilder forwards
 * to activityRetainedComponentBuilder, returning the RetainedBuilder under the general builder
 * type.
 */
package components;

import builders.RetainedBuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import flags.ContextUtils;

import java.util.Set;

/**
 * The application's component, as Hilt's entry points reach it.
 */
public abstract class SingletonComponent implements ApplicationInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ContextUtils.FlagsEntryPoint {

    @Override
    public abstract Set<Boolean> getActivityContextFlags();

    public abstract RetainedBuilder activityRetainedComponentBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedComponentBuilder();
    }
}
