package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.StartAppDataSource;

import u2.a_2;

/**
 * Builds StartAppRepository from its data source. get() resolves the source and constructs a new
 * repository on every call, with nothing cached.
 */
public final class StartAppRepository_Factory implements a_2<StartAppRepository> {
  private final a_2<StartAppDataSource> remoteProvider;

  public StartAppRepository_Factory(a_2<StartAppDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public StartAppRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static StartAppRepository_Factory create(
      a_2<StartAppDataSource> remoteProvider) {
    return new StartAppRepository_Factory(remoteProvider);
  }

  public static StartAppRepository newInstance(StartAppDataSource remote) {
    return new StartAppRepository(remote);
  }
}
