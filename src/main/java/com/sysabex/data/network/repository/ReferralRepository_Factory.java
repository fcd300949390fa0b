/*
 * Produces ReferralRepository objects by pulling a ReferralDataSource from the stored provider
 * when get() runs and wrapping it in a new repository.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.ReferralDataSource;

import javax.inject.Provider;

public final class ReferralRepository_Factory implements Provider<ReferralRepository> {
  private final Provider<ReferralDataSource> referralDataSourceProvider;

  public ReferralRepository_Factory(
      Provider<ReferralDataSource> referralDataSourceProvider) {
    this.referralDataSourceProvider = referralDataSourceProvider;
  }

  @Override
  public ReferralRepository get() {
    // Each call asks the provider again and constructs a fresh repository, because newInstance
    // calls new and nothing is cached.
    return newInstance(referralDataSourceProvider.get());
  }

  public static ReferralRepository_Factory create(
      Provider<ReferralDataSource> referralDataSourceProvider) {
    return new ReferralRepository_Factory(referralDataSourceProvider);
  }

  /**
   * Lets code that already holds a ReferralDataSource build the repository without going through a
   * provider.
   */
  public static ReferralRepository newInstance(ReferralDataSource referralDataSource) {
    return new ReferralRepository(referralDataSource);
  }
}
