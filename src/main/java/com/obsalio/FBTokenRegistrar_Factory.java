/*
 * Lets Dagger build FBTokenRegistrar. get() draws a StateManager, a PushManager and a
 * RequestSender from the stored providers and calls the constructor with them in that order.
 * create() wraps the providers, and newInstance() accepts resolved objects.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FBTokenRegistrar_Factory implements Factory<FBTokenRegistrar> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public FBTokenRegistrar_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  /**
   * Keeps no instance, so every call asks all three providers again and returns a new registrar.
   */
  @Override
  public FBTokenRegistrar get() {
    return new FBTokenRegistrar(stateManagerProvider.get(), pushManagerProvider.get(), requestSenderProvider.get());
  }

  /**
   * Provider order matches the constructor: state manager, push manager, request sender.
   */
  public static FBTokenRegistrar_Factory create(
      Provider<StateManager> stateManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    return new FBTokenRegistrar_Factory(stateManagerProvider, pushManagerProvider, requestSenderProvider);
  }

  /**
   * Constructs directly from resolved dependencies, with no Provider involved.
   */
  public static FBTokenRegistrar newInstance(StateManager stateManager, PushManager pushManager, RequestSender requestSender) {
    return new FBTokenRegistrar(stateManager, pushManager, requestSender);
  }
}
