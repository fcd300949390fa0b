/*
 * Sets ObsalioHMService's pushManager and stateManager fields from two Dagger providers when the
 * service calls component.inject. injectMembers resolves each provider once per call, the push
 * manager first and then the state manager, and assigns each result through its static setter.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioHMService_MembersInjector implements MembersInjector<ObsalioHMService> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<StateManager> stateManagerProvider;

  public ObsalioHMService_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<StateManager> stateManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  public static MembersInjector<ObsalioHMService> create(Provider<PushManager> pushManagerProvider, Provider<StateManager> stateManagerProvider) {
    return new ObsalioHMService_MembersInjector(pushManagerProvider, stateManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioHMService instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectStateManager(instance, stateManagerProvider.get());
  }

  /**
   * Setters take Object and cast, so a value of the wrong type fails at the assignment with
   * ClassCastException.
   */
  public static void injectPushManager(ObsalioHMService instance, Object pushManager) {
    instance.pushManager = (PushManager) pushManager;
  }

  public static void injectStateManager(ObsalioHMService instance, Object stateManager) {
    instance.stateManager = (StateManager) stateManager;
  }
}
