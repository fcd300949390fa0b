/*
 * Builds a DispatchRepository by resolving a DispatchDataSource from its provider and passing it
 * to the constructor.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.DispatchDataSource;

import javax.inject.Provider;

public final class DispatchRepository_Factory implements Provider<DispatchRepository> {
  private final Provider<DispatchDataSource> remoteProvider;

  public DispatchRepository_Factory(Provider<DispatchDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DispatchRepository get() {
    // This class keeps no repository. Every call fetches the data source and constructs a new
    // repository around it.
    return newInstance(remoteProvider.get());
  }

  public static DispatchRepository_Factory create(Provider<DispatchDataSource> remoteProvider) {
    return new DispatchRepository_Factory(remoteProvider);
  }

  /**
   * Plain constructor call; a null source is passed straight through to DispatchRepository.
   */
  public static DispatchRepository newInstance(DispatchDataSource remote) {
    return new DispatchRepository(remote);
  }
}
