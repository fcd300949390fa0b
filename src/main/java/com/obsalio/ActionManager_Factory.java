/*
 * Supplies ActionManager objects to Dagger. get() asks the two stored providers for a StateManager
 * and an EventSender and passes them to the constructor. create() wraps the providers, and
 * newInstance() takes ready dependencies.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ActionManager_Factory implements Factory<ActionManager> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<EventSender> eventSenderProvider;

  public ActionManager_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  /**
   * The factory keeps no instance, so each call builds a new ActionManager from whatever the
   * providers return at that moment.
   */
  @Override
  public ActionManager get() {
    return new ActionManager(stateManagerProvider.get(), eventSenderProvider.get());
  }

  public static ActionManager_Factory create(
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    return new ActionManager_Factory(stateManagerProvider, eventSenderProvider);
  }

  /**
   * For callers that already hold both dependencies; no Provider is consulted.
   */
  public static ActionManager newInstance(StateManager stateManager, EventSender eventSender) {
    return new ActionManager(stateManager, eventSender);
  }
}
