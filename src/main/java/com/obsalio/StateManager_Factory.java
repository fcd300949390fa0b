/*
 * Builds StateManager instances for dependency injection from providers of its four constructor
 * arguments.
 */
package com.obsalio;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class StateManager_Factory implements Factory<StateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PersistenceConfigAdapter> persistenceConfigAdapterProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public StateManager_Factory(
      Provider<Context> contextProvider,
      Provider<Storage> storageProvider,
      Provider<Gson> gsonProvider,
      Provider<PersistenceConfigAdapter> persistenceConfigAdapterProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.persistenceConfigAdapterProvider = persistenceConfigAdapterProvider;
  }

  @Override
  public StateManager get() {
    // Each call fetches a value from every provider, in constructor order, and returns a new
    // StateManager, so two calls give two distinct instances that may share whatever the providers
    // return.
    return new StateManager(contextProvider.get(), storageProvider.get(), gsonProvider.get(), persistenceConfigAdapterProvider.get());
  }

  /**
   * create only wraps the providers; newInstance below skips them and takes the four values
   * directly.
   */
  public static StateManager_Factory create(
      Provider<Context> contextProvider,
      Provider<Storage> storageProvider,
      Provider<Gson> gsonProvider,
      Provider<PersistenceConfigAdapter> persistenceConfigAdapterProvider) {
    return new StateManager_Factory(contextProvider, storageProvider, gsonProvider, persistenceConfigAdapterProvider);
  }

  public static StateManager newInstance(Context context, Storage storage, Gson gson, PersistenceConfigAdapter persistenceConfigAdapter) {
    return new StateManager(context, storage, gson, persistenceConfigAdapter);
  }
}
