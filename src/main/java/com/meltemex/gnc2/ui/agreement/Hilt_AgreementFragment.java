/*
 * Base class for AgreementFragment that runs Hilt injection when the fragment attaches and wraps
 * its context and inflater with the fragment's component. generatedComponent builds a single
 * FragmentComponentManager lazily. Both onAttach overloads create the wrapped context, then inject
 * the fragment through AgreementFragmentInjector, and the injected flag limits injection to one
 * run. getContext and onGetLayoutInflater hand out context wrappers, and the default ViewModel
 * factory is replaced with Hilt's fragment factory built on top of the inherited one.
 */
package com.meltemex.gnc2.ui.agreement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.meltemex.gnc2.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class Hilt_AgreementFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AgreementFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the field is volatile, so a thread that skips the lock still sees a
    // fully built manager.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // With no base context (detached) and the fix flag off, this returns null instead of the
    // cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Runs only once, so the first wrapper and the fix flag persist for the fragment's lifetime.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reject re-attachment to a different activity.
    ContextWrapper wrapper = componentContext;
    // A wrapper left from an earlier attach must resolve to the same activity, otherwise
    // checkState throws.
    FragmentPreconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag keeps injection to one run, even if both onAttach overloads are called.
    if (!injected) {
      injected = true;
      ((AgreementFragmentInjector) generatedComponent()).injectAgreementFragment((AgreementFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AgreementFragmentInjector) generatedComponent()).injectAgreementFragment((AgreementFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped with this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the inherited default so that injectable ViewModels can be
    // built.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
