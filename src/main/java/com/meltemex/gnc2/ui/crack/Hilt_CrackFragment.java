/*
 * Base class that wires CrackFragment into dependency injection: the first attach wraps the host
 * context once, then casts the fragment's component to CrackInjector and injects this fragment a
 * single time. The component comes from a lazily created manager shared by every
 * generatedComponent call. Both onAttach overloads share componentContext and injected, so
 * whichever runs first does the work. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then return objects tied to this fragment instead of the bare
 * host.
 */
package com.meltemex.gnc2.ui.crack;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.meltemex.gnc2.base.BaseFragment;
import com.meltemex.gnc2.ui.agreement.FragmentPreconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CrackFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the attach context, cached for the instance lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Captured with the first wrapper; while true, getContext returns that wrapper even with no
     * host context.
     */
    public boolean disableGetContextFix;
    /**
     * Never reset, so one instance is injected at most once.
     */
    public boolean injected = false;

    public Hilt_CrackFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no attach yet the super context is null and the flag is false, so null comes back;
        // otherwise the single cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays as the fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // super first, so the wrapper is built from a non-null super context.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // Set before injecting so the second onAttach overload skips it; the casts require a
            // CrackFragment and a component implementing CrackInjector.
            this.injected = true;
            ((CrackInjector) generatedComponent()).inject((CrackFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping both the inflater and this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Built once and never cleared; disableGetContextFix is recorded at that moment.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes only if no wrapper exists yet or its activity is the same instance now attaching,
        // because the wrapper keeps the first activity.
        FragmentPreconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((CrackInjector) generatedComponent()).inject((CrackFragment) this);
        }
    }
}
