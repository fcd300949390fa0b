package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class ReferralRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public ReferralRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ReferralRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new ReferralRemoteDataSource_Factory(serviceProvider);
  }

  public static ReferralRemoteDataSource newInstance(GncService service) {
    return new ReferralRemoteDataSource(service);
  }

  @Override
  public ReferralRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new ReferralRemoteDataSource, so
    // this factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
