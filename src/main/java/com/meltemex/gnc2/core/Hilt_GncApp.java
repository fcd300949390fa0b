package com.meltemex.gnc2.core;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

public abstract class Hilt_GncApp extends  MultiDexApplication implements t2.b_2 {
  public final q2.d componentManager =
      new q2.d(
        new q2.e() {
         @Override 
         public Object get() {
           return DaggerApplicationComponent.builder()
               .build();
         }
        });

  @Override
  public final Object c() {
    return componentManager.c();
  }

  public boolean injected = false;

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate. The flag makes a repeated onCreate call skip it.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.c()).inject((GncApp) this);
    }
    super.onCreate();
  }
}
