/*
 * Supplies DispatchRemoteDataSource objects to dependency injection: get() asks the stored
 * provider for a GncService and hands it to newInstance, which builds a new data source every time
 * it is called.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class DispatchRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public DispatchRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DispatchRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new DispatchRemoteDataSource_Factory(serviceProvider);
  }

  public static DispatchRemoteDataSource newInstance(GncService service) {
    return new DispatchRemoteDataSource(service);
  }

  @Override
  public DispatchRemoteDataSource get() {
    // The provider is asked on each call rather than cached at construction.
    return newInstance(serviceProvider.get());
  }
}
