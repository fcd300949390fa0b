/*
 * Supplies HomePageRemoteDataSource objects to dependency injection: get() fetches a GncService
 * from the stored provider and hands it to newInstance, so every call returns a newly constructed
 * data source.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class HomePageRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public HomePageRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static HomePageRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new HomePageRemoteDataSource_Factory(serviceProvider);
  }

  public static HomePageRemoteDataSource newInstance(GncService service) {
    return new HomePageRemoteDataSource(service);
  }

  @Override
  public HomePageRemoteDataSource get() {
    // The service is looked up at call time, not captured when the factory is built.
    return newInstance(serviceProvider.get());
  }
}
