/*
 * Activity base that builds its dependency component on first demand and injects itself once a
 * context is available. The constructor registers a MainActivityContextListener. That listener
 * reads and sets injected, then calls generatedComponent(), which creates one
 * ActivityComponentManager under componentLock and forwards to it.
 */
package com.meltemex.gnc2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.meltemex.gnc2.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The volatile write lets the unsynchronized null check in generatedComponent() see a fully built instance that
 * another thread published.
 */
public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity(int layoutId) {
    super(layoutId);
    // The cast makes construction throw ClassCastException for any subclass that is not a
    // MainActivity.
    addOnContextAvailableListener(new MainActivityContextListener((MainActivity) this));
  }

  // Creates the component manager lazily with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two threads that both saw null do not build two
        // managers.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory instead of replacing it, so view models outside the component
    // still get the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
