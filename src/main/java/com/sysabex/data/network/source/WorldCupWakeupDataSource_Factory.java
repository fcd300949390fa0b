package com.sysabex.data.network.source;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class WorldCupWakeupDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public WorldCupWakeupDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static WorldCupWakeupDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new WorldCupWakeupDataSource_Factory(serviceProvider);
  }

  public static WorldCupWakeupDataSource newInstance(GncService service) {
    return new WorldCupWakeupDataSource(service);
  }

  @Override
  public WorldCupWakeupDataSource get() {
    // Each call asks the provider for a GncService and builds a new WorldCupWakeupDataSource, so
    // this factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
