package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.DeeplinkDataSource;

import u2.a_2;

/**
 * Builds DeeplinkRepository from its data source. get() resolves the source and constructs a new
 * repository on every call, with nothing cached.
 */
public final class DeeplinkRepository_Factory implements a_2<DeeplinkRepository> {
  private final a_2<DeeplinkDataSource> remoteProvider;

  public DeeplinkRepository_Factory(a_2<DeeplinkDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DeeplinkRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static DeeplinkRepository_Factory create(a_2<DeeplinkDataSource> remoteProvider) {
    return new DeeplinkRepository_Factory(remoteProvider);
  }

  public static DeeplinkRepository newInstance(DeeplinkDataSource remote) {
    return new DeeplinkRepository(remote);
  }
}
