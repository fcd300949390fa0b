package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class PrivilegeRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public PrivilegeRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static PrivilegeRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new PrivilegeRemoteDataSource_Factory(serviceProvider);
  }

  public static PrivilegeRemoteDataSource newInstance(GncService service) {
    return new PrivilegeRemoteDataSource(service);
  }

  @Override
  public PrivilegeRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a fresh PrivilegeRemoteDataSource,
    // so callers never share an instance through this factory.
    return newInstance(serviceProvider.get());
  }
}
