// Stands in for WorkManager's ConstraintController (androidx.work.impl.constraints.controllers),
// whose fields and updateCallback are private there: it keeps the ids of the specs that need its
// constraint and hears the current value from WorkManager's tracker.
package controllers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

    /** Stands in for ConstraintController.OnConstraintUpdatedCallback. */
    public interface Callback {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }

    public final List<String> mMatchingWorkSpecIds = new ArrayList<>();
    public final ConstraintTracker<T> mTracker;
    public T mCurrentValue;
    public Callback mCallback;

    public ConstraintController(ConstraintTracker<T> tracker) {
        mTracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T currentValue);

    public void replace(Iterable<WorkSpec> workSpecs) {
        mMatchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                mMatchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (mMatchingWorkSpecIds.isEmpty()) {
            mTracker.removeListener(this);
        } else {
            mTracker.addListener(this);
        }
        updateCallback(mCallback, mCurrentValue);
    }

    public void updateCallback(Callback callback, T currentValue) {
        if (callback == null || mMatchingWorkSpecIds.isEmpty()) {
            return;
        }
        if (currentValue == null || isConstrained(currentValue)) {
            callback.onConstraintNotMet(mMatchingWorkSpecIds);
        } else {
            callback.onConstraintMet(mMatchingWorkSpecIds);
        }
    }

    @Override
    public void onConstraintChanged(T newValue) {
        mCurrentValue = newValue;
        updateCallback(mCallback, mCurrentValue);
    }
}
