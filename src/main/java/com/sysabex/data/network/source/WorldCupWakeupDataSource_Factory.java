/*
 * Supplies WorldCupWakeupDataSource objects to dependency injection: get() asks the stored
 * GncService provider for a service and hands it to newInstance, which constructs a new data
 * source on every call.
 */
package com.sysabex.data.network.source;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class WorldCupWakeupDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public WorldCupWakeupDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static WorldCupWakeupDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new WorldCupWakeupDataSource_Factory(serviceProvider);
  }

  public static WorldCupWakeupDataSource newInstance(GncService service) {
    return new WorldCupWakeupDataSource(service);
  }

  @Override
  public WorldCupWakeupDataSource get() {
    // The provider is asked on each call, not once at construction.
    return newInstance(serviceProvider.get());
  }
}
