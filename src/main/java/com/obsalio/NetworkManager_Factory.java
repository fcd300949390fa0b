/*
 * Builds NetworkManager from seven providers, one for each constructor argument in the same order.
 * get pulls a value from every provider on each call and creates a new manager, while newInstance
 * creates one from values that are already built. Both Gson arguments have the same type, so only
 * their position tells them apart: the first feeds the gson that reads answers, the second the one
 * that writes bodies. Every new manager registers its own network callback as soon as it is
 * constructed.
 */
package com.obsalio;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceAdapter> persistenceAdapterProvider;

  private final Provider<NetworkAdapter> networkAdapterProvider;

  private final Provider<StateManager> stateManagerProvider;

  /**
   * This provider feeds the gson that reads answers. Swapping it with the outgoing provider would
   * still compile but would swap reading and writing.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Gson> gsonForOutGoingProvider;

  private final Provider<NetworkManager.OnNetworkResponseListener> responseListenerProvider;

  public NetworkManager_Factory(
      Provider<Context> contextProvider,
      Provider<PersistenceAdapter> persistenceAdapterProvider,
      Provider<NetworkAdapter> networkAdapterProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Gson> gsonForOutGoingProvider,
      Provider<NetworkManager.OnNetworkResponseListener> responseListenerProvider) {
    this.contextProvider = contextProvider;
    this.persistenceAdapterProvider = persistenceAdapterProvider;
    this.networkAdapterProvider = networkAdapterProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.gsonProvider = gsonProvider;
    this.gsonForOutGoingProvider = gsonForOutGoingProvider;
    this.responseListenerProvider = responseListenerProvider;
  }

  @Override
  public NetworkManager get() {
    // Every call creates a new manager; keeping a single instance is left to whoever holds this
    // factory.
    return new NetworkManager(contextProvider.get(), persistenceAdapterProvider.get(), networkAdapterProvider.get(), stateManagerProvider.get(), gsonProvider.get(), gsonForOutGoingProvider.get(), responseListenerProvider.get());
  }

  public static NetworkManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PersistenceAdapter> persistenceAdapterProvider,
      Provider<NetworkAdapter> networkAdapterProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Gson> gsonForOutGoingProvider,
      Provider<NetworkManager.OnNetworkResponseListener> responseListenerProvider) {
    return new NetworkManager_Factory(contextProvider, persistenceAdapterProvider, networkAdapterProvider, stateManagerProvider, gsonProvider, gsonForOutGoingProvider, responseListenerProvider);
  }

  /**
   * Builds the manager directly from the given values, without going through any provider.
   */
  public static NetworkManager newInstance(Context context, PersistenceAdapter persistenceAdapter, NetworkAdapter networkAdapter, StateManager stateManager, Gson gson, Gson gsonForOutGoing, NetworkManager.OnNetworkResponseListener responseListener) {
    return new NetworkManager(context, persistenceAdapter, networkAdapter, stateManager, gson, gsonForOutGoing, responseListener);
  }
}
