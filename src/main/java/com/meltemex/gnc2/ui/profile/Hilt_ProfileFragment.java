/*
 * Adds Dagger Hilt support to a fragment. generatedComponent lazily creates a
 * FragmentComponentManager, and ensureContext wraps the base context once. The first onAttach
 * injects ProfileFragment through ProfileFragmentInjector. ViewModel creation and layout inflation
 * also go through the fragment's component. Since componentContext is never cleared, a later
 * attach to another activity fails the state check in onAttach(Activity).
 */
package com.meltemex.gnc2.ui.profile;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ProfileFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  /**
   * Set once under componentManagerLock and volatile, so readers outside the lock never see a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection, so a repeat attach or the second onAttach overload does not inject
   * dependencies again.
   */
  public boolean injected = false;

  public Hilt_ProfileFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context, so this returns null unless an earlier ensureContext
    // set disableGetContextFix.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when a base context exists, or when it is gone and the fix is disabled; in the
    // latter case the existing wrapper is returned.
    ensureContext();
    return componentContext;
  }

  public final void ensureContext() {
    if (componentContext == null) {
      // Only the first call with a null wrapper builds it; later calls, including on reattach,
      // keep the first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's own default factory becomes the fallback inside the Hilt-aware factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    if (!injected) {
      injected = true;
      ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
    }
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An existing context must belong to the same activity.
    FragmentPreconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    if (!injected) {
      injected = true;
      ((ProfileFragmentInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper lets views inflated by this fragment reach its component.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }
}
