package com.meltemex.gnc2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.meltemex.gnc2.base.BaseActivity;
import com.meltemex.gnc2.ui.gameList.ConfigLookupKt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

/**
 * The volatile write lets the unsynchronized null check in c() see a fully built instance that
 * another thread published.
 */
public abstract class Hilt_MainActivity<T extends ViewDataBinding> extends BaseActivity<T> implements t2.b_2 {
  public volatile q2.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity(int buildId) {
    super(buildId);
    // Runs when the context arrives, so fields are injected once super.onCreate returns. The cast
    // throws for any subclass other than MainActivity.
    addOnContextAvailableListener(new MainActivityContextListener((MainActivity) this));
  }

  // Creates the component manager lazily with double-checked locking.
  @Override
  public final Object c() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new q2.a_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    p2.a_2.a_3 entryPoint = (p2.a_2.a_3) ConfigLookupKt.resolveComponent(this, p2.a_2.a_3.class);
    p2.a_2.c bundle = entryPoint.a();
    o2.a_2 builder = bundle.b;
    Set<String> keys = bundle.a;
    // Only classes named in keys go through the Hilt builder. Other classes fall back to the
    // default factory.
    return new HiltViewModelFactory(keys, defaultFactory, builder);
  }
}
