/*
 * Supplies DeeplinkRemoteDataSource objects to dependency injection: get() fetches a GncService
 * from the stored provider and passes it to newInstance, so each call yields a newly constructed
 * data source.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class DeeplinkRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public DeeplinkRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DeeplinkRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new DeeplinkRemoteDataSource_Factory(serviceProvider);
  }

  public static DeeplinkRemoteDataSource newInstance(GncService service) {
    return new DeeplinkRemoteDataSource(service);
  }

  @Override
  public DeeplinkRemoteDataSource get() {
    // The service is resolved per call, not once when the factory is created.
    return newInstance(serviceProvider.get());
  }
}
