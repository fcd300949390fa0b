/*
 * Supplies AgreementRemoteDataSource objects to dependency injection: get() fetches a GncService
 * from the stored provider and passes it to newInstance, which builds a new data source each time
 * it is called.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class AgreementRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public AgreementRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static AgreementRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new AgreementRemoteDataSource_Factory(serviceProvider);
  }

  public static AgreementRemoteDataSource newInstance(GncService service) {
    return new AgreementRemoteDataSource(service);
  }

  @Override
  public AgreementRemoteDataSource get() {
    // The service is looked up at call time, not captured when the factory is built.
    return newInstance(serviceProvider.get());
  }
}
