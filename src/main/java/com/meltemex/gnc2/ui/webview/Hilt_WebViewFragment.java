/*
 * Adds Hilt injection to the web view fragment by hooking attach, context lookup, layout inflation
 * and view model creation. The first attach builds and caches a fragment-bound context wrapper. A
 * lazily created FragmentComponentManager then supplies a component, which is cast to
 * WebViewFragmentInjector to inject the WebViewFragment subclass. The two onAttach overloads share
 * the injected flag, so whichever runs first injects and the other skips.
 */
package com.meltemex.gnc2.ui.webview;

import android.app.Activity;
import android.content.Context;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.meltemex.gnc2.base.BaseFragment;

import android.content.ContextWrapper;

public abstract class Hilt_WebViewFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;
  /**
   * Declared volatile because generatedComponent reads it outside the lock; the second null check
   * inside the lock stops two threads from each building a manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the injector runs, so a repeat attach never injects a second time.
   */
  public boolean injected = false;

  public Hilt_WebViewFragment(int layoutId) {
    super(layoutId);
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null only with no super context and disableGetContextFix false; otherwise the first-built wrapper,
    // never cleared here.
    if (super.getContext() == null && !disableGetContextFix) {
      // Only reached while componentContext may still be unset; once initContext has set
      // disableGetContextFix to true, the cached wrapper is returned instead.
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt's DefaultViewModelFactories, passing the superclass
    // factory and this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Creates the wrapper before injection, so injected code that calls getContext receives it.
    initContext();
    if (!injected) {
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment(((WebViewFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context anew and clones the inflater around it; nothing
    // is cached here.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  public final void initContext() {
    if (componentContext == null) {
      // The wrapper is built once from the super context at first call, and the flag is read from
      // that same context; both then stay fixed for this instance.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists; later, the cached wrapper's activity
    // must match this activity.
    ContextWrapper contextWrapper = componentContext;
    com.meltemex.gnc2.ui.agreement.FragmentPreconditions.checkState(
        contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ((WebViewFragmentInjector) generatedComponent()).injectWebViewFragment(((WebViewFragment) this));
    }
  }
}
