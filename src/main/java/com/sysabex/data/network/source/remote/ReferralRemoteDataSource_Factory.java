/*
 * Supplies ReferralRemoteDataSource objects to dependency injection: get() fetches a GncService
 * from the stored provider and hands it to newInstance, so every call returns a newly constructed
 * data source.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class ReferralRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public ReferralRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ReferralRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new ReferralRemoteDataSource_Factory(serviceProvider);
  }

  public static ReferralRemoteDataSource newInstance(GncService service) {
    return new ReferralRemoteDataSource(service);
  }

  @Override
  public ReferralRemoteDataSource get() {
    // The service is looked up at call time, not captured when the factory is built.
    return newInstance(serviceProvider.get());
  }
}
