/*
 * Lets Dagger build HMSTokenRegistrar. get() draws a StateManager, a PushManager and a
 * RequestSender from the stored providers and passes them to the constructor. create() wraps those
 * providers, and newInstance() accepts the dependencies directly.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HMSTokenRegistrar_Factory implements Factory<HMSTokenRegistrar> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public HMSTokenRegistrar_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  /**
   * The factory keeps no registrar, so every call constructs a new one from the providers' current
   * results.
   */
  @Override
  public HMSTokenRegistrar get() {
    return new HMSTokenRegistrar(stateManagerProvider.get(), pushManagerProvider.get(), requestSenderProvider.get());
  }

  /**
   * Provider order matches the constructor: state manager, push manager, request sender.
   */
  public static HMSTokenRegistrar_Factory create(
      Provider<StateManager> stateManagerProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    return new HMSTokenRegistrar_Factory(stateManagerProvider, pushManagerProvider, requestSenderProvider);
  }

  /**
   * Constructs straight from resolved objects, bypassing the providers.
   */
  public static HMSTokenRegistrar newInstance(StateManager stateManager, PushManager pushManager, RequestSender requestSender) {
    return new HMSTokenRegistrar(stateManager, pushManager, requestSender);
  }
}
