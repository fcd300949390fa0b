/*
 * Creates a PennaRepository from a PennaDataSource that is resolved through one stored provider.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.PennaDataSource;

import javax.inject.Provider;

public final class PennaRepository_Factory implements Provider<PennaRepository> {
  private final Provider<PennaDataSource> remoteProvider;

  public PennaRepository_Factory(Provider<PennaDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public PennaRepository get() {
    // Each invocation fetches the source anew and returns a newly constructed repository.
    return newInstance(remoteProvider.get());
  }

  public static PennaRepository_Factory create(Provider<PennaDataSource> remoteProvider) {
    return new PennaRepository_Factory(remoteProvider);
  }

  /**
   * Constructs the repository directly, with no null check on the source it receives.
   */
  public static PennaRepository newInstance(PennaDataSource remote) {
    return new PennaRepository(remote);
  }
}
