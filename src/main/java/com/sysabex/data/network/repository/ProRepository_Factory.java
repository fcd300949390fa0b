package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.remote.ProDataSource;

import u2.a_2;

/**
 * ProDataSource comes from the source.remote package, unlike the other repository sources. get()
 * constructs a new repository on every call.
 */
public final class ProRepository_Factory implements a_2<ProRepository> {
  private final a_2<ProDataSource> proDataSourceProvider;

  public ProRepository_Factory(a_2<ProDataSource> proDataSourceProvider) {
    this.proDataSourceProvider = proDataSourceProvider;
  }

  @Override
  public ProRepository get() {
    return newInstance(proDataSourceProvider.get());
  }

  public static ProRepository_Factory create(a_2<ProDataSource> proDataSourceProvider) {
    return new ProRepository_Factory(proDataSourceProvider);
  }

  public static ProRepository newInstance(ProDataSource proDataSource) {
    return new ProRepository(proDataSource);
  }
}
