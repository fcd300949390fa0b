package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.CampaignDataSource;

import u2.a_2;

/**
 * Builds CampaignRepository from a CampaignDataSource. Every get() resolves the source again and
 * returns a new repository; the factory keeps no instance between calls.
 */
public final class CampaignRepository_Factory implements a_2<CampaignRepository> {
  private final a_2<CampaignDataSource> campaignDataSourceProvider;

  public CampaignRepository_Factory(
          a_2<CampaignDataSource> campaignDataSourceProvider) {
    this.campaignDataSourceProvider = campaignDataSourceProvider;
  }

  @Override
  public CampaignRepository get() {
    return newInstance(campaignDataSourceProvider.get());
  }

  public static CampaignRepository_Factory create(
          a_2<CampaignDataSource> campaignDataSourceProvider) {
    return new CampaignRepository_Factory(campaignDataSourceProvider);
  }

  public static CampaignRepository newInstance(CampaignDataSource campaignDataSource) {
    return new CampaignRepository(campaignDataSource);
  }
}
