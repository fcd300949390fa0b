package com.meltemex.gnc2.ui.invoice;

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

import q2.f;
import q2.g;
import app.util.b_2;

/**
 * Base fragment that lazily creates the component and injects {@link InvoiceFragment} on attach.
 */
public abstract class Hilt_InvoiceFragment<T extends ViewDataBinding> extends BaseFragment<T> 
        implements b_2 {
    public g contextWrapper;
    public boolean hasBaseContext;
    /**
     * Volatile so the unlocked null check never sees a half-built manager.
     */
    public volatile f componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject, so a repeat attach skips injection, even after inject threw.
     */
    public boolean injected = false;

    public Hilt_InvoiceFragment(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final Object c() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.c();
    }

    /**
     * Uses super.getContext() because the override below calls back here; the first wrapper is
     * kept.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new g(super.getContext(), this);
            hasBaseContext = n2.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while there is no raw context and hasBaseContext is false.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper so the check compares against an earlier attach.
        g wrapper = contextWrapper;
        // First attach passes; later ones must bring the same Activity instance.
        FragmentPreconditions.checkState(wrapper == null || f.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((InvoiceFragmentInjector) c()).inject((InvoiceFragment) this);
        }
    }


    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((InvoiceFragmentInjector) c()).inject((InvoiceFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p2.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper on each call, not the cached contextWrapper.
        LayoutInflater cloned = original.cloneInContext(new g(original, this));
        return cloned;
    }

}
