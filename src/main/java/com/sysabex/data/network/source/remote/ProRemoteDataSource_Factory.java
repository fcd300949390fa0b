/*
 * Supplies ProRemoteDataSource objects to dependency injection: get() pulls a GncService from the
 * stored provider and passes it to newInstance, which constructs a new data source on each call.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class ProRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public ProRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ProRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new ProRemoteDataSource_Factory(serviceProvider);
  }

  public static ProRemoteDataSource newInstance(GncService service) {
    return new ProRemoteDataSource(service);
  }

  @Override
  public ProRemoteDataSource get() {
    // The service provider is queried per call, not once.
    return newInstance(serviceProvider.get());
  }
}
