/*
 * Builds RequestSender instances for Dagger from one StateManager provider and one
 * NetworkRequester provider. Each get() asks both providers again and constructs a new
 * RequestSender, so any sharing of the two dependencies depends on what the providers return.
 * create() only wraps the providers. newInstance() bypasses them and casts two plain objects to
 * the constructor's types, which throws ClassCastException if either is of another type.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RequestSender_Factory implements Factory<RequestSender> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<NetworkRequester> networkRequesterProvider;

  public RequestSender_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<NetworkRequester> networkRequesterProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.networkRequesterProvider = networkRequesterProvider;
  }

  @Override
  public RequestSender get() {
    return new RequestSender(stateManagerProvider.get(), networkRequesterProvider.get());
  }

  public static RequestSender_Factory create(
      Provider<StateManager> stateManagerProvider,
      Provider<NetworkRequester> networkRequesterProvider) {
    return new RequestSender_Factory(stateManagerProvider, networkRequesterProvider);
  }

  /** Proxies {@link RequestSender#RequestSender(StateManager, NetworkRequester)}. */
  public static RequestSender newInstance(
      Object stateManager, Object networkRequester) {
    return new RequestSender((StateManager) stateManager, (NetworkRequester) networkRequester);
  }
}
