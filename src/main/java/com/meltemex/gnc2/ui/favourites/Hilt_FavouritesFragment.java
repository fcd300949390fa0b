package com.meltemex.gnc2.ui.favourites;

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

import com.meltemex.gnc2.base.BaseFragment;
import com.meltemex.gnc2.ui.agreement.StateChecks;

import q2.f;
import q2.g;
import app.util.b_2;

/**
 * Only FavouritesFragment may extend this, because both onAttach overloads cast to it.
 */
public abstract class Hilt_FavouritesFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {

    /**
     * Volatile so the unlocked check in c() sees a fully built instance.
     */
    public volatile f componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads and never reset, so re-attaching never injects again.
     */
    public boolean injected = false;

    public Hilt_FavouritesFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object c() {
        // Creates the component manager once, guarded by the lock
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.c();
    }

    public g contextWrapper;

    public boolean disableContextFix;

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag set by the first initializeContext call is
        // true.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        // Built once, so the flag reflects only the first context.
        if (contextWrapper == null) {
            contextWrapper = new g(super.getContext(), this);
            disableContextFix = n2.a_2.a(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContext();
        // Injects the fragment's dependencies only once
        if (!injected) {
            // Set before the call, so a failed inject is not retried.
            injected = true;
            ((FavouritesInjector) c()).inject((FavouritesFragment) this);
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes on first attach; later, the activity must be the one f.b returns for the existing
        // wrapper.
        StateChecks.checkState(contextWrapper == null || f.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((FavouritesInjector) c()).inject((FavouritesFragment) this);
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh g on every call, so inflated views get it as their context.
        return inflater.cloneInContext(new g(inflater, this));
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p2.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
