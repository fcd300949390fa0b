/*
 * Creates a CrackRepository from a CrackDataSource resolved through the single stored provider.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.CrackDataSource;

import javax.inject.Provider;

public final class CrackRepository_Factory implements Provider<CrackRepository> {
  private final Provider<CrackDataSource> remoteProvider;

  public CrackRepository_Factory(Provider<CrackDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CrackRepository get() {
    // Each invocation resolves the data source again and returns a new repository; this factory
    // keeps no instance between calls.
    return newInstance(remoteProvider.get());
  }

  public static CrackRepository_Factory create(Provider<CrackDataSource> remoteProvider) {
    return new CrackRepository_Factory(remoteProvider);
  }

  /**
   * Calls the constructor directly, with no null check on the argument.
   */
  public static CrackRepository newInstance(CrackDataSource remote) {
    return new CrackRepository(remote);
  }
}
