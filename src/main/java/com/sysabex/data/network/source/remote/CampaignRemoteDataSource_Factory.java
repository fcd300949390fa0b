package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;

import inject.Provider2;

public final class CampaignRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  public CampaignRemoteDataSource_Factory(Provider2<GncService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static CampaignRemoteDataSource_Factory create(Provider2<GncService> serviceProvider) {
    return new CampaignRemoteDataSource_Factory(serviceProvider);
  }

  public static CampaignRemoteDataSource newInstance(GncService service) {
    return new CampaignRemoteDataSource(service);
  }

  @Override
  public CampaignRemoteDataSource get() {
    // Each call asks the provider for a GncService and builds a new CampaignRemoteDataSource, so
    // this factory caches no instance.
    return newInstance(serviceProvider.get());
  }
}
