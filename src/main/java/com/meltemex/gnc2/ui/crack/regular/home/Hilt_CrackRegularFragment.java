/*
 * Provides Hilt wiring for a data-binding fragment. It builds a FragmentComponentManager per
 * instance on first use and wraps the host context and the layout inflater so lookups resolve
 * through that component. View models are routed through Hilt's default factories. Whichever
 * onAttach overload runs first creates the context wrapper and injects the fragment once, via
 * generatedComponent() cast to RegularHomeInjector. getContext() gives null before attach unless
 * the context fix flag is set, because the wrapper needs a real base context.
 */
package com.meltemex.gnc2.ui.crack.regular.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.meltemex.gnc2.base.BaseFragment;
import com.meltemex.gnc2.ui.agreement.FragmentPreconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CrackRegularFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked check in generatedComponent() sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Only generatedComponent() uses this lock; it is final, so every thread locks the same
     * object.
     */
    public final Object componentLock = new Object();

    /**
     * Not reset, so an instance that is attached again is not injected again.
     */
    public boolean injected = false;

    public Hilt_CrackRegularFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, guarded by the lock
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Read outside the lock: componentManager is assigned once and never swapped.
        return componentManager.generatedComponent();
    }

    /**
     * Set once by initializeContext() from the attached base context and kept for the instance's
     * lifetime.
     */
    public ContextWrapper contextWrapper;

    /**
     * Determined from the host context when the wrapper is built; while false, getContext()
     * returns null whenever the base context is null.
     */
    public boolean disableContextFix;

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; if the flag is false this returns
        // null, otherwise the stored wrapper.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the same base context that the wrapper wraps.
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        // Injects the fragment's dependencies only once
        if (!injected) {
            // Marking the flag first blocks a second injection from a reentrant attach; the casts
            // below throw ClassCastException if the component or this instance has the wrong type.
            injected = true;
            ((RegularHomeInjector) generatedComponent()).inject((CrackRegularFragment) this);
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes on first attach; later, the activity must be the one findActivity returns for the existing
        // wrapper.
        FragmentPreconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Placed after the check, so on first attach the wrapper comes from the freshly attached
        // host context.
        initializeContext();
        if (!injected) {
            injected = true;
            ((RegularHomeInjector) generatedComponent()).inject((CrackRegularFragment) this);
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new fragment-bound context, so views inflated with it
        // resolve through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory serves as Hilt's delegate, so view models that Hilt does not provide
        // are made by the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
