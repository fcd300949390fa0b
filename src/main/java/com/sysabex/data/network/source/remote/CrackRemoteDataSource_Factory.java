/*
 * Supplies CrackRemoteDataSource objects to dependency injection: get() takes a GncService from
 * the stored provider and passes it to newInstance, which constructs a new data source on every
 * call.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class CrackRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public CrackRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CrackRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new CrackRemoteDataSource_Factory(serviceProvider);
  }

  public static CrackRemoteDataSource newInstance(GncService service) {
    return new CrackRemoteDataSource(service);
  }

  @Override
  public CrackRemoteDataSource get() {
    // The provider is consulted on each call, not cached at construction.
    return newInstance(serviceProvider.get());
  }
}
