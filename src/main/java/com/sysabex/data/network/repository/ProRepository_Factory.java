/*
 * Builds a ProRepository around a ProDataSource taken from the source.remote package and supplied
 * through one provider.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.remote.ProDataSource;

import javax.inject.Provider;

public final class ProRepository_Factory implements Provider<ProRepository> {
  private final Provider<ProDataSource> proDataSourceProvider;

  public ProRepository_Factory(Provider<ProDataSource> proDataSourceProvider) {
    this.proDataSourceProvider = proDataSourceProvider;
  }

  @Override
  public ProRepository get() {
    // Every call resolves the data source again and yields a new repository; this class holds no
    // instance of its own.
    return newInstance(proDataSourceProvider.get());
  }

  public static ProRepository_Factory create(Provider<ProDataSource> proDataSourceProvider) {
    return new ProRepository_Factory(proDataSourceProvider);
  }

  /**
   * Direct construction for callers that already hold a ProDataSource.
   */
  public static ProRepository newInstance(ProDataSource proDataSource) {
    return new ProRepository(proDataSource);
  }
}
