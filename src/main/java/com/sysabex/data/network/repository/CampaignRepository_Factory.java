/*
 * Produces CampaignRepository instances by fetching a CampaignDataSource from the stored provider
 * and passing it to the repository constructor.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.CampaignDataSource;

import javax.inject.Provider;

public final class CampaignRepository_Factory implements Provider<CampaignRepository> {
  private final Provider<CampaignDataSource> campaignDataSourceProvider;

  public CampaignRepository_Factory(
          Provider<CampaignDataSource> campaignDataSourceProvider) {
    this.campaignDataSourceProvider = campaignDataSourceProvider;
  }

  @Override
  public CampaignRepository get() {
    // Nothing is cached here. Each call queries the provider again and returns a newly constructed
    // repository, because newInstance always calls new.
    return newInstance(campaignDataSourceProvider.get());
  }

  public static CampaignRepository_Factory create(
          Provider<CampaignDataSource> campaignDataSourceProvider) {
    return new CampaignRepository_Factory(campaignDataSourceProvider);
  }

  /**
   * Direct construction path for code that already holds a data source and does not need the
   * provider wrapper.
   */
  public static CampaignRepository newInstance(CampaignDataSource campaignDataSource) {
    return new CampaignRepository(campaignDataSource);
  }
}
