package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class PennaRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public PennaRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PennaRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new PennaRemoteDataSource_Factory(serviceProvider);
  }

  public static PennaRemoteDataSource newInstance(GncService service) {
    return new PennaRemoteDataSource(service);
  }

  @Override
  public PennaRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new PennaRemoteDataSource, so this
    // factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
