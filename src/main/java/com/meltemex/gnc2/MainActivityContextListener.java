/*
 * Injects the activity on its first context-available callback: it sets the shared injected flag,
 * casts the activity's component to MainActivityInjector and passes the activity in.
 */
package com.meltemex.gnc2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public MainActivityContextListener(MainActivity main) {
    this.activity = main;
  }

  // Injects the activity once, as soon as its context becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    if (activity.injected) return;
    // Set before injecting, so an injection that throws is not retried.
    activity.injected = true;
    ((MainActivityInjector) activity.generatedComponent())
        .injectMainActivity((MainActivity) activity);
  }
}
