package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class UserRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public UserRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static UserRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new UserRemoteDataSource_Factory(serviceProvider);
  }

  public static UserRemoteDataSource newInstance(GncService service) {
    return new UserRemoteDataSource(service);
  }

  @Override
  public UserRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new UserRemoteDataSource, so this
    // factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
