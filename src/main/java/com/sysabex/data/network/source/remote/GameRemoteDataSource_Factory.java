/*
 * Supplies GameRemoteDataSource objects to dependency injection: get() pulls a GncService from the
 * stored provider and passes it to newInstance, which constructs a new data source on each call.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class GameRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public GameRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static GameRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new GameRemoteDataSource_Factory(serviceProvider);
  }

  public static GameRemoteDataSource newInstance(GncService service) {
    return new GameRemoteDataSource(service);
  }

  @Override
  public GameRemoteDataSource get() {
    // The service provider is queried per call, not once.
    return newInstance(serviceProvider.get());
  }
}
