package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class DispatchRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public DispatchRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DispatchRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new DispatchRemoteDataSource_Factory(serviceProvider);
  }

  public static DispatchRemoteDataSource newInstance(GncService service) {
    return new DispatchRemoteDataSource(service);
  }

  @Override
  public DispatchRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new DispatchRemoteDataSource, so
    // this factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
