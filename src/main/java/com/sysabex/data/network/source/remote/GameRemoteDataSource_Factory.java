package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class GameRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public GameRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GameRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new GameRemoteDataSource_Factory(serviceProvider);
  }

  public static GameRemoteDataSource newInstance(GncService service) {
    return new GameRemoteDataSource(service);
  }

  @Override
  public GameRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new GameRemoteDataSource, so this
    // factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
