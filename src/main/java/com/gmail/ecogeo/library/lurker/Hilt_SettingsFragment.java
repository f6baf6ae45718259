/*
 * Wraps the fragment's context in a Hilt context wrapper and injects the fragment, cast to
 * SettingsFragment, through its fragment component. Both onAttach overloads build the wrapper
 * first and then inject, and the injected flag makes the second call a no-op. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code and views that use them reach the
 * fragment's component. generatedComponent builds the FragmentComponentManager lazily under a lock
 * and reuses it afterwards.
 */
package com.gmail.ecogeo.library.lurker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gmail.ecogeo.library.BaseSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.lurker.ui.SettingsFragmentInjector;

import flags.ContextUtils;

public abstract class Hilt_SettingsFragment extends BaseSettingsFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in ensureContext and kept for the fragment's life; onAttach(Activity) unwraps it
     * to check that a later attach uses the same Activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Recorded when the wrapper is built; getContext uses it to keep returning the wrapper after
     * the host context is gone, as long as the wrapper came from an Activity context.
     */
    public boolean hasActivityContext;

    /**
     * Volatile so the double-checked test in generatedComponent sees a fully built manager without
     * taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, so this flag keeps injection to a single run.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // Starts true so a first attach, when no wrapper exists yet, always passes the check.
        boolean sameActivity = true;
        super.onAttach(activity);
        Context context = this.contextWrapper;
        if (context != null) {
            // Unwrap the stored context down to the hosting Activity.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Identity comparison: a different Activity instance fails even if it is the same
            // screen recreated.
            if (context != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // The wrapper must exist before injection, so this order is kept in both overloads.
        ensureContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewrapping the inflater's context lets views inflated by this fragment reach the
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null test inside the lock stops two threads that both saw null from each
                // building a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // super.getContext is used instead of this.getContext, which calls back into
            // ensureContext.
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasActivityContext = ContextUtils.hasActivityContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only when there is no host context and the wrapper was not built from an Activity
        // context; otherwise the stored or newly built wrapper is returned.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    public void injectFragment() {
        if (!injected) {
            // Set before inject so a re-entrant call during injection does not inject a second
            // time.
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
        }
    }
}
