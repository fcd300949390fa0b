/*
 * Supplies UserRemoteDataSource objects to dependency injection: get() takes a GncService from the
 * stored provider and passes it to newInstance, which builds a new data source on each call.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class UserRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public UserRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static UserRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new UserRemoteDataSource_Factory(serviceProvider);
  }

  public static UserRemoteDataSource newInstance(GncService service) {
    return new UserRemoteDataSource(service);
  }

  @Override
  public UserRemoteDataSource get() {
    // The provider is consulted on each call, not cached at construction.
    return newInstance(serviceProvider.get());
  }
}
