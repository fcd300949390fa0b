package com.meltemex.gnc2;

/**
 * Whatever the activity's c() returns must implement this, or the cast throws.
 */
public interface MainActivityInjector  {
  void injectMainActivity(MainActivity instance);
}
