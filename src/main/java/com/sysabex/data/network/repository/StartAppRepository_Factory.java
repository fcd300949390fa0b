/*
 * Creates a StartAppRepository from a StartAppDataSource resolved through the provider kept at
 * construction.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.StartAppDataSource;

import javax.inject.Provider;

public final class StartAppRepository_Factory implements Provider<StartAppRepository> {
  private final Provider<StartAppDataSource> remoteProvider;

  public StartAppRepository_Factory(Provider<StartAppDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public StartAppRepository get() {
    // The source is fetched on every invocation, and a new repository is constructed each time
    // around it.
    return newInstance(remoteProvider.get());
  }

  public static StartAppRepository_Factory create(
      Provider<StartAppDataSource> remoteProvider) {
    return new StartAppRepository_Factory(remoteProvider);
  }

  /**
   * Plain constructor call for callers that already hold the data source.
   */
  public static StartAppRepository newInstance(StartAppDataSource remote) {
    return new StartAppRepository(remote);
  }
}
