/*
 * Provider whose kind chooses what get builds. Kind 0 builds a JobInfoScheduler from a context, an
 * event store and a scheduler config. Any other kind builds a WorkInitializer through
 * WorkInitializer_Factory. That case reads the same four providers as executor, event store, work
 * scheduler and synchronization guard. Each get call asks every provider for its value again.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SchedulerFactory implements Provider {
    /**
     * 0 selects the job scheduler; every other value selects the work initializer.
     */
    public final int kind;
    public final Provider<Context> contextProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<SchedulerConfig> jobSchedulerProvider;
    public final Provider<Clock> clockProvider;

public SchedulerFactory(Provider contextProvider, Provider eventStoreProvider, Provider jobSchedulerProvider, Provider clockProvider, int kind) {
    this.kind = kind;
    if (kind != 1) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.clockProvider = clockProvider;
    } else {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.jobSchedulerProvider = jobSchedulerProvider;
        this.clockProvider = clockProvider;
    }
}

@Override
public Object get() {
    // default sits on case 1, so a kind such as 5 also builds a WorkInitializer.
    switch (kind) {
        case 0: {
            Context context = contextProvider.get();
            EventStore eventStore = eventStoreProvider.get();
            SchedulerConfig schedulerConfig = jobSchedulerProvider.get();
            Clock clock = clockProvider.get();
            return new JobInfoScheduler(context, eventStore, schedulerConfig);
        }
        default:
        case 1: {
            // Here contextProvider must supply an Executor, jobSchedulerProvider a WorkScheduler
            // and clockProvider a SynchronizationGuard; any other type throws ClassCastException
            // at these casts.
            Executor executor = (Executor) contextProvider.get();
            EventStore eventStore = eventStoreProvider.get();
            WorkScheduler uploader = (WorkScheduler) jobSchedulerProvider.get();
            SynchronizationGuard synchronizer = (SynchronizationGuard) clockProvider.get();
            return WorkInitializer_Factory.newInstance(executor, eventStore, uploader, synchronizer);
        }
    }
}
}
