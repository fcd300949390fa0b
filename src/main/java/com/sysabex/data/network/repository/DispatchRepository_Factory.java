package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.DispatchDataSource;

import u2.a_2;

/**
 * Builds DispatchRepository from its data source. get() resolves the source and constructs a new
 * repository on every call, with nothing cached.
 */
public final class DispatchRepository_Factory implements a_2<DispatchRepository> {
  private final a_2<DispatchDataSource> remoteProvider;

  public DispatchRepository_Factory(a_2<DispatchDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DispatchRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static DispatchRepository_Factory create(a_2<DispatchDataSource> remoteProvider) {
    return new DispatchRepository_Factory(remoteProvider);
  }

  public static DispatchRepository newInstance(DispatchDataSource remote) {
    return new DispatchRepository(remote);
  }
}
