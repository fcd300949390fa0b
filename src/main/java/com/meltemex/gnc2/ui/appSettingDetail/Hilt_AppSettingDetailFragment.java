/*
 * Attaches Hilt injection to AppSettingDetailFragment and routes its context and inflater through
 * the fragment's component. A lock-guarded FragmentComponentManager is created the first time
 * generatedComponent runs. On attach, the context wrapper is built once, then the component is
 * cast to AppSettingDetailFragmentInjector and injects the fragment. The injected flag stops a
 * second injection. getContext returns that wrapper, onGetLayoutInflater clones the inflater
 * around a new wrapper, and the ViewModel factory is wrapped by Hilt's.
 */
package com.meltemex.gnc2.ui.appSettingDetail;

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

public abstract class Hilt_AppSettingDetailFragment<T extends ViewDataBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AppSettingDetailFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked null check avoids locking once the manager exists, and the second check inside
    // the lock stops two threads from each creating one.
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
    // Returns null when the fragment has no host context, unless the fix flag read at
    // initialization is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // componentContext and disableGetContextFix are both set on the first call only. Later calls
    // reuse them.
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
    // Reuses the agreement package's check. Attaching to a second, different activity fails here
    // before injection.
    com.meltemex.gnc2.ui.agreement.FragmentPreconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Guards against a second injection when both attach callbacks fire.
    if (!injected) {
      injected = true;
      ((AppSettingDetailFragmentInjector) generatedComponent()).injectAppSettingDetailFragment((AppSettingDetailFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Prepares the wrapper before injection so that injected members obtain the component-aware
    // context.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AppSettingDetailFragmentInjector) generatedComponent()).injectAppSettingDetailFragment((AppSettingDetailFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper, so inflated views use this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is kept as the fallback inside Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
