/*
 * The first attach wraps the host context once, then casts the fragment's component to
 * AppSettingListInjector and hands it this fragment for injection a single time. The component
 * manager is created lazily and shared by injection and generatedComponent callers. Both onAttach
 * overloads share the componentContext and injected fields, so whichever runs first does the work
 * and the other finds it done. Afterwards getContext, the layout inflater and the view-model
 * factory all hand out objects tied to this fragment's component rather than the bare host.
 */
package com.meltemex.gnc2.ui.appSettingList;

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

/**
 * Base for AppSettingListFragment: supplies the injection component through generatedComponent() and hands out a
 * context and inflater that wrap this fragment.
 */
public abstract class Hilt_AppSettingListFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Cached wrapper around the attach context; set once by ensureContextWrapper and kept for the
     * fragment instance's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has stored it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Captured when the wrapper is first built; while true, getContext keeps returning the cached
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Never reset, so one fragment instance is injected at most once even across repeated
     * attaches.
     */
    public boolean injected;

    /**
     * layoutId is forwarded unchanged to BaseFragment.
     */
    public Hilt_AppSettingListFragment(int layoutId) {
        super(layoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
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
        // Before any attach the super context is null and disableGetContextFix is false, so null is
        // returned instead of wrapping a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models the returned factory
        // does not create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is already set when ensureContextWrapper reads
        // it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before the call, so a second onAttach overload never injects again;
            // the casts need the concrete class to be AppSettingListFragment and the component to
            // implement AppSettingListInjector.
            this.injected = true;
            ((AppSettingListInjector) generatedComponent()).injectAppSettingListFragment((AppSettingListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps both this inflater and the fragment, so views inflated through
        // it can reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Only the first call, while componentContext is still null, builds anything; later calls
     * return at once.
     */
    public final void ensureContextWrapper() {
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
        // Passes when no wrapper exists yet or the wrapper's activity is the same instance, by
        // identity, as the one attaching; a re-attach to a different activity fails because the
        // wrapper keeps the first one.
        FragmentPreconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AppSettingListInjector) generatedComponent()).injectAppSettingListFragment((AppSettingListFragment) this);
        }
    }
}
