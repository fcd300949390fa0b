/*
 * Lets Dagger build BehaviorManager. get() pulls a Context, a StateManager and a RequestSender
 * from the three stored providers and passes them to the constructor. create() builds the factory
 * from those providers, and newInstance() skips them.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BehaviorManager_Factory implements Factory<BehaviorManager> {
  private final Provider<Context> contextProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public BehaviorManager_Factory(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    this.contextProvider = contextProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  /**
   * Nothing is cached here, so every call constructs another BehaviorManager; any single-instance
   * scoping has to come from the component that uses this factory.
   */
  @Override
  public BehaviorManager get() {
    return new BehaviorManager(contextProvider.get(), stateManagerProvider.get(), requestSenderProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor: context, state manager, request
   * sender.
   */
  public static BehaviorManager_Factory create(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<RequestSender> requestSenderProvider) {
    return new BehaviorManager_Factory(contextProvider, stateManagerProvider, requestSenderProvider);
  }

  /**
   * Builds a BehaviorManager straight from resolved dependencies, without any Provider.
   */
  public static BehaviorManager newInstance(Context context, StateManager stateManager, RequestSender requestSender) {
    return new BehaviorManager(context, stateManager, requestSender);
  }
}
