/*
 * Base class that supplies dependency injection to ArticleListFragment. On attach it creates,
 * once, a component context wrapping the fragment's context and then injects the fragment through
 * the lazily built FragmentComponentManager. The injected flag makes injection happen only once,
 * even though both onAttach overloads call inject(). getContext and onGetLayoutInflater hand out
 * the wrapped context, so views and callers see the component context instead of the raw one.
 */
package com.gmail.ecogeo.library.lurker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gmail.ecogeo.library.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.lurker.ui.ArticleListFragmentInjector;
import flags.ContextUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ArticleListFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile together with componentLock gives double-checked locking, so only one manager is
     * created even with concurrent calls.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    /**
     * Records whether the fragment's context had an activity behind it when the wrapper was made;
     * getContext uses this after detachment.
     */
    public boolean contextCreatedOnAttach;
    public boolean injected = false;

    /**
     * Runs its body only while componentContext is null, so repeated attaches reuse the first
     * wrapper.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // getContext() Nullable 반환
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreatedOnAttach = ContextUtils.hasActivityContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean contextMatchesActivity = true;
        if (this.componentContext != null) {
            // Unwrap to the activity behind the component context
            Context context = this.componentContext;
            // Unwraps base contexts until it reaches an Activity. The check then fails if the
            // fragment is being attached to a different activity than the one its wrapper was
            // built for.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) break;
                context = ((ContextWrapper) context).getBaseContext();
            }
            contextMatchesActivity = context == activity;
        }
        Preconditions.checkState(contextMatchesActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component wrapper as their context instead of the plain fragment
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ArticleListFragmentInjector) this.generatedComponent()).inject((ArticleListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no context and the wrapper was not made from an
        // activity context; otherwise it ensures the wrapper exists and returns it.
        if (super.getContext() == null && !contextCreatedOnAttach) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
