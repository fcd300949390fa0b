/*
 * Builds a HomePageRepository from a HomePageDataSource obtained through the single provider kept
 * at construction.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.HomePageDataSource;

import javax.inject.Provider;

public final class HomePageRepository_Factory implements Provider<HomePageRepository> {
  private final Provider<HomePageDataSource> remoteProvider;

  public HomePageRepository_Factory(Provider<HomePageDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public HomePageRepository get() {
    // The data source is resolved again on every call, and a new repository is built each time; no
    // result is cached.
    return newInstance(remoteProvider.get());
  }

  public static HomePageRepository_Factory create(
      Provider<HomePageDataSource> remoteProvider) {
    return new HomePageRepository_Factory(remoteProvider);
  }

  /**
   * Direct constructor path that takes an already resolved data source.
   */
  public static HomePageRepository newInstance(HomePageDataSource remote) {
    return new HomePageRepository(remote);
  }
}
