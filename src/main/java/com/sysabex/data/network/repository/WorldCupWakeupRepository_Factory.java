/*
 * Supplies WorldCupWakeupRepository instances by resolving a WorldCupWakeupDataSource from the
 * stored provider and passing it to the repository constructor.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.WorldCupWakeupDataSource;

import javax.inject.Provider;

public final class WorldCupWakeupRepository_Factory implements Provider<WorldCupWakeupRepository> {
  private final Provider<WorldCupWakeupDataSource> dataSourceProvider;

  public WorldCupWakeupRepository_Factory(
      Provider<WorldCupWakeupDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WorldCupWakeupRepository get() {
    // The provider is queried on each call, and its value always goes to a new repository, since
    // newInstance uses new and this class keeps no instance.
    return newInstance(dataSourceProvider.get());
  }

  public static WorldCupWakeupRepository_Factory create(
      Provider<WorldCupWakeupDataSource> dataSourceProvider) {
    return new WorldCupWakeupRepository_Factory(dataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold a WorldCupWakeupDataSource and need no
   * provider.
   */
  public static WorldCupWakeupRepository newInstance(
      WorldCupWakeupDataSource dataSource) {
    return new WorldCupWakeupRepository(dataSource);
  }
}
