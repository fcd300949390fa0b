/*
 * Adds dependency-injection setup beneath ReferralGiftFragment. On attach it wraps the host
 * context and asks a lazily built Hilt fragment component to inject the ReferralGiftFragment
 * instance, at most once per instance. getContext and onGetLayoutInflater return wrapped contexts,
 * so the fragment and its inflated views see the component-aware context, and the ViewModel
 * factory is routed through Hilt. contextWrapper, disableGetContextFix and injected are shared
 * state: the first attach, or the first getContext call that finds a host context, sets them, and
 * they are then kept.
 */
package com.meltemex.gnc2.ui.referral.gift;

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

/** Generated Hilt support for Fragment {@link com.meltemex.gnc2.ui.referral.gift.ReferralGiftFragment}. */
public abstract class Hilt_ReferralGiftFragment<T extends ViewDataBinding> extends BaseFragment<T>
    implements GeneratedComponentManager<Object> {
  /**
   * Built once from the host context and never reset, so every later call reuses the wrapper from
   * the first attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext returns
   * null whenever the base fragment lacks a context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in generatedComponent sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Prevents a second inject call. super.onAttach(context) can itself call onAttach(Activity), so
   * both overloads may run for one attach.
   */
  public boolean injected = false;

  public Hilt_ReferralGiftFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The first check skips the lock once the manager exists, and the
    // second, under componentLock, stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContext() {
    // After the first call this is a no-op, so the wrapper and the flag keep the context seen at
    // that time.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, super.getContext() is null and the flag is still false, so the
    // result is null. After a detach with the fix disabled, the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's factory into Hilt's fragment factory, which wraps it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((ReferralGiftFragmentInjector) generatedComponent()).injectReferralGiftFragment((ReferralGiftFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of its own context, so views inflated for this fragment
    // get the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or when the wrapper's activity is the one
    // attaching. A fragment re-attached to a different activity breaks it.
    FragmentPreconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((ReferralGiftFragmentInjector) generatedComponent()).injectReferralGiftFragment((ReferralGiftFragment) this);
    }
  }
}
