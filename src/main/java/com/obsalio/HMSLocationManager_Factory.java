/*
 * Lets Dagger build HMSLocationManager. get() pulls a Context, a StateManager and an EventSender
 * from the three providers and passes them to the constructor. create() builds the factory from
 * those providers, and newInstance() constructs from ready objects.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HMSLocationManager_Factory implements Factory<HMSLocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<EventSender> eventSenderProvider;

  public HMSLocationManager_Factory(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    this.contextProvider = contextProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  /**
   * Nothing is cached here; each call asks every provider again and returns a new
   * HMSLocationManager.
   */
  @Override
  public HMSLocationManager get() {
    return new HMSLocationManager(contextProvider.get(), stateManagerProvider.get(), eventSenderProvider.get());
  }

  /**
   * Takes providers in constructor order: context, state manager, event sender.
   */
  public static HMSLocationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    return new HMSLocationManager_Factory(contextProvider, stateManagerProvider, eventSenderProvider);
  }

  /**
   * For callers holding resolved dependencies; no Provider is read.
   */
  public static HMSLocationManager newInstance(Context context, StateManager stateManager, EventSender eventSender) {
    return new HMSLocationManager(context, stateManager, eventSender);
  }
}
