/*
 * Application base that builds its application component from a context module wrapping itself,
 * and injects itself in onCreate before the superclass runs. The component manager holds a
 * supplier that it calls to build the component, and onCreate casts that component to
 * ApplicationInjector.
 */
package com.meltemex.gnc2.core;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GncApp extends  MultiDexApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
        new ComponentSupplier() {
         @Override 
         public Object get() {
           return DaggerApplicationComponent.builder()
               .applicationContextModule(new ApplicationContextModule(Hilt_GncApp.this))
               .build();
         }
        });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    if (!injected) {
      // Set before injecting, so repeated onCreate calls inject only once.
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).inject((GncApp) this);
    }
    // Injection comes before super.onCreate so that injected fields are ready when the superclass
    // runs.
    super.onCreate();
  }
}
