package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class DeeplinkRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public DeeplinkRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DeeplinkRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new DeeplinkRemoteDataSource_Factory(serviceProvider);
  }

  public static DeeplinkRemoteDataSource newInstance(GncService service) {
    return new DeeplinkRemoteDataSource(service);
  }

  @Override
  public DeeplinkRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new DeeplinkRemoteDataSource, so
    // this factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
