package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkMeteredController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * A class that wraps {@link ConstraintController} implementations.
 *
 */
public class WorkConstraintsTracker implements ConstraintController.Callback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback mCallback;
    public final ConstraintController[] mConstraintControllers;
    // Synchronization lock
    public final Object mLock;

    /**
     * Creates a tracker instance with the context of the current environment and an instance
     * of {@link WorkConstraintsCallback}.
     *
     * @param context  The application {@link Context}
     * @param callback A {@link WorkConstraintsCallback} callback
     */
    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Controllers get the application context, not the caller's context.
        Context appContext = context.getApplicationContext();
        mCallback = callback;
        // This order is the order areAllConstraintsMet checks, so the first matching controller here
        // is the one logged.
        mConstraintControllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor)
        };
        // Guards all three public methods, so areAllConstraintsMet never sees a half-replaced set.
        mLock = new Object();
    }

    /**
     * Checks if a given WorkSpec has its constraints satisfied.
     *
     * @param workSpecId The {@link String} work specification Id
     * @return {@code true} When all constraints are met, {@code false} otherwise
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        // Returns false at the first controller that has a known value, constrains it, and tracks
        // this id. Note that true means nothing holds the work back. A controller whose value is
        // still null never blocks.
        synchronized (mLock) {
            for (ConstraintController constraintController : mConstraintControllers) {
                Object currentValue = constraintController.mCurrentValue;
                if (currentValue != null && constraintController.isConstrained(currentValue)
                        && constraintController.mMatchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(
                            TAG,
                            String.format("Work %s constrained by %s",
                                    workSpecId,
                                    constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            // Also reached when no controller tracks this id.
            return true;
        }
    }

    /**
     * A controller whose value now allows its work passes on the ids that nothing else holds back.
     */
    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (mLock) {
            List<String> unconstrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    unconstrained.add(workSpecId);
                }
            }
            mCallback.onAllConstraintsMet(unconstrained);
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (mLock) {
            mCallback.onAllConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * Replaces the tracked {@link WorkSpec} instances.
     *
     * @param workSpecs An {@link Iterable} of {@link WorkSpec} to track
     */
    public void replace(Iterable<WorkSpec> workSpecs) {
        // There are three passes: detach every callback, hand each controller the new specs, then
        // reattach. Because the first pass leaves every callback null, the last pass calls
        // updateCallback for every controller with the current value. If the detach pass were
        // skipped, controllers already pointing here would not be re-notified.
        synchronized (mLock) {
            for (ConstraintController constraintController : mConstraintControllers) {
                if (constraintController.mCallback != null) {
                    constraintController.mCallback = null;
                    constraintController.updateCallback(null, constraintController.mCurrentValue);
                }
            }

            for (ConstraintController constraintController : mConstraintControllers) {
                constraintController.replace(workSpecs);
            }

            for (ConstraintController constraintController : mConstraintControllers) {
                if (constraintController.mCallback != this) {
                    constraintController.mCallback = this;
                    constraintController.updateCallback(this, constraintController.mCurrentValue);
                }
            }
        }
    }

    /**
     * Resets the {@link WorkSpec}s which are being tracked for constraints.
     */
    public void reset() {
        // Only controllers that track ids are cleared and unregistered from their tracker.
        // Controllers with empty sets are left untouched.
        synchronized (mLock) {
            for (ConstraintController constraintController : mConstraintControllers) {
                if (!constraintController.mMatchingWorkSpecIds.isEmpty()) {
                    constraintController.mMatchingWorkSpecIds.clear();
                    constraintController.mTracker.removeListener(constraintController);
                }
            }
        }
    }
}
