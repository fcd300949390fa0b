package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.WorldCupWakeupDataSource;

import u2.a_2;

/**
 * Builds WorldCupWakeupRepository from its data source. Every get() resolves the source again and
 * returns a new repository; the factory keeps no instance between calls.
 */
public final class WorldCupWakeupRepository_Factory implements a_2<WorldCupWakeupRepository> {
  private final a_2<WorldCupWakeupDataSource> dataSourceProvider;

  public WorldCupWakeupRepository_Factory(
      a_2<WorldCupWakeupDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WorldCupWakeupRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static WorldCupWakeupRepository_Factory create(
      a_2<WorldCupWakeupDataSource> dataSourceProvider) {
    return new WorldCupWakeupRepository_Factory(dataSourceProvider);
  }

  public static WorldCupWakeupRepository newInstance(
      WorldCupWakeupDataSource dataSource) {
    return new WorldCupWakeupRepository(dataSource);
  }
}
