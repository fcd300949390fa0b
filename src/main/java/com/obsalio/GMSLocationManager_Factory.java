/*
 * Lets Dagger build GMSLocationManager. get() asks the stored providers for a Context, a
 * StateManager and an EventSender and passes them to the constructor, which hands them on to
 * NMLocationManager. create() wraps the providers, and newInstance() takes the objects directly.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GMSLocationManager_Factory implements Factory<GMSLocationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<EventSender> eventSenderProvider;

  public GMSLocationManager_Factory(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    this.contextProvider = contextProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventSenderProvider = eventSenderProvider;
  }

  /**
   * Holds no instance, so each call constructs another GMSLocationManager with a GeofenceManager
   * not yet created.
   */
  @Override
  public GMSLocationManager get() {
    return new GMSLocationManager(contextProvider.get(), stateManagerProvider.get(), eventSenderProvider.get());
  }

  /**
   * Providers are given in constructor order: context, state manager, event sender.
   */
  public static GMSLocationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<EventSender> eventSenderProvider) {
    return new GMSLocationManager_Factory(contextProvider, stateManagerProvider, eventSenderProvider);
  }

  /**
   * Builds from already resolved dependencies and skips the providers.
   */
  public static GMSLocationManager newInstance(Context context, StateManager stateManager, EventSender eventSender) {
    return new GMSLocationManager(context, stateManager, eventSender);
  }
}
