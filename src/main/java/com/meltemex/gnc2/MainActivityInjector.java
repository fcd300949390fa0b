package com.meltemex.gnc2;

/**
 * Whatever the activity's generatedComponent() returns must implement this, or the cast throws.
 */
public interface MainActivityInjector  {
  void injectMainActivity(MainActivity instance);
}
