package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.PennaDataSource;

import u2.a_2;

/**
 * Builds PennaRepository from its data source. Every get() resolves the source and constructs a
 * new repository, with no caching.
 */
public final class PennaRepository_Factory implements a_2<PennaRepository> {
  private final a_2<PennaDataSource> remoteProvider;

  public PennaRepository_Factory(a_2<PennaDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public PennaRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static PennaRepository_Factory create(a_2<PennaDataSource> remoteProvider) {
    return new PennaRepository_Factory(remoteProvider);
  }

  public static PennaRepository newInstance(PennaDataSource remote) {
    return new PennaRepository(remote);
  }
}
