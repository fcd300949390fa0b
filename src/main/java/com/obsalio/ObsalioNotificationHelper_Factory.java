/*
 * Lets Dagger build ObsalioNotificationHelper. get resolves the context, state manager and Gson
 * providers on every call and passes them to the constructor, so this factory makes a new helper
 * each time; any sharing of one instance must come from how the component wraps it. newInstance
 * does the same from values that are already resolved.
 */
package com.obsalio;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioNotificationHelper_Factory implements Factory<ObsalioNotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<Gson> gsonProvider;

  public ObsalioNotificationHelper_Factory(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ObsalioNotificationHelper get() {
    // The providers are resolved in constructor order: context, then state manager, then Gson.
    return new ObsalioNotificationHelper(contextProvider.get(), stateManagerProvider.get(), gsonProvider.get());
  }

  public static ObsalioNotificationHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider) {
    return new ObsalioNotificationHelper_Factory(contextProvider, stateManagerProvider, gsonProvider);
  }

  public static ObsalioNotificationHelper newInstance(Context context, StateManager stateManager, Gson gson) {
    return new ObsalioNotificationHelper(context, stateManager, gson);
  }
}
