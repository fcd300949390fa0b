package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.ReferralDataSource;

import u2.a_2;

/**
 * Builds ReferralRepository from a ReferralDataSource. Every get() resolves the source again and
 * returns a new repository; the factory keeps no instance between calls.
 */
public final class ReferralRepository_Factory implements a_2<ReferralRepository> {
  private final a_2<ReferralDataSource> referralDataSourceProvider;

  public ReferralRepository_Factory(
      a_2<ReferralDataSource> referralDataSourceProvider) {
    this.referralDataSourceProvider = referralDataSourceProvider;
  }

  @Override
  public ReferralRepository get() {
    return newInstance(referralDataSourceProvider.get());
  }

  public static ReferralRepository_Factory create(
      a_2<ReferralDataSource> referralDataSourceProvider) {
    return new ReferralRepository_Factory(referralDataSourceProvider);
  }

  public static ReferralRepository newInstance(ReferralDataSource referralDataSource) {
    return new ReferralRepository(referralDataSource);
  }
}
