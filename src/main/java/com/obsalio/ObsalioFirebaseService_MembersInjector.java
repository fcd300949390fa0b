/*
 * Sets ObsalioFirebaseService's pushManager and stateManager fields from two Dagger providers when
 * the service calls component.inject. injectMembers asks each provider once per call, the push
 * manager first, then the state manager, and assigns the results through static setters.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioFirebaseService_MembersInjector implements MembersInjector<ObsalioFirebaseService> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<StateManager> stateManagerProvider;

  public ObsalioFirebaseService_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<StateManager> stateManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  public static MembersInjector<ObsalioFirebaseService> create(Provider<PushManager> pushManagerProvider, Provider<StateManager> stateManagerProvider) {
    return new ObsalioFirebaseService_MembersInjector(pushManagerProvider, stateManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioFirebaseService instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectStateManager(instance, stateManagerProvider.get());
  }

  /**
   * The value is typed Object and cast here, so anything that is not a PushManager fails with
   * ClassCastException at this assignment.
   */
  public static void injectPushManager(ObsalioFirebaseService instance, Object pushManager) {
    instance.pushManager = (PushManager) pushManager;
  }

  public static void injectStateManager(ObsalioFirebaseService instance, Object stateManager) {
    instance.stateManager = (StateManager) stateManager;
  }
}
