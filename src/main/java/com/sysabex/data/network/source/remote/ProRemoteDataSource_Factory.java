package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class ProRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public ProRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ProRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new ProRemoteDataSource_Factory(serviceProvider);
  }

  public static ProRemoteDataSource newInstance(GncService service) {
    return new ProRemoteDataSource(service);
  }

  @Override
  public ProRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new ProRemoteDataSource, so this
    // factory caches nothing.
    return newInstance(serviceProvider.get());
  }
}
