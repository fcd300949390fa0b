/*
 * Supplies CampaignRemoteDataSource objects to dependency injection: get() pulls a GncService from
 * the stored provider and hands it to newInstance, so every call returns a newly constructed data
 * source.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import javax.inject.Provider;

public final class CampaignRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  public CampaignRemoteDataSource_Factory(Provider<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CampaignRemoteDataSource_Factory create(Provider<GncService> serviceProvider) {
    return new CampaignRemoteDataSource_Factory(serviceProvider);
  }

  public static CampaignRemoteDataSource newInstance(GncService service) {
    return new CampaignRemoteDataSource(service);
  }

  @Override
  public CampaignRemoteDataSource get() {
    // The service provider is asked per call rather than once at construction.
    return newInstance(serviceProvider.get());
  }
}
