/*
 * Supplies PennaRemoteDataSource objects to dependency injection: get() takes a GncService from
 * the stored provider and passes it to newInstance, which builds a new data source on every call.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class PennaRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public PennaRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PennaRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new PennaRemoteDataSource_Factory(serviceProvider);
  }

  public static PennaRemoteDataSource newInstance(GncService service) {
    return new PennaRemoteDataSource(service);
  }

  @Override
  public PennaRemoteDataSource get() {
    // The provider is consulted on each call, not cached at construction.
    return newInstance(serviceProvider.get());
  }
}
