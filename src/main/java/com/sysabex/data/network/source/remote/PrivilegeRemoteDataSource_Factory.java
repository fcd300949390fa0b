/*
 * Supplies PrivilegeRemoteDataSource objects to dependency injection: get() asks the stored
 * provider for a GncService and hands it to newInstance, so each call yields a newly constructed
 * data source.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class PrivilegeRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public PrivilegeRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PrivilegeRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new PrivilegeRemoteDataSource_Factory(serviceProvider);
  }

  public static PrivilegeRemoteDataSource newInstance(GncService service) {
    return new PrivilegeRemoteDataSource(service);
  }

  @Override
  public PrivilegeRemoteDataSource get() {
    // The service is resolved per call rather than once when the factory is created.
    return newInstance(serviceProvider.get());
  }
}
