package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.CrackDataSource;

import u2.a_2;

/**
 * Builds CrackRepository from its data source. Every get() resolves the source and constructs a
 * new repository, with no caching.
 */
public final class CrackRepository_Factory implements a_2<CrackRepository> {
  private final a_2<CrackDataSource> remoteProvider;

  public CrackRepository_Factory(a_2<CrackDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CrackRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static CrackRepository_Factory create(a_2<CrackDataSource> remoteProvider) {
    return new CrackRepository_Factory(remoteProvider);
  }

  public static CrackRepository newInstance(CrackDataSource remote) {
    return new CrackRepository(remote);
  }
}
