/*
 * Creates DeeplinkRepository objects from a DeeplinkDataSource supplied by one provider that is
 * kept from construction.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.DeeplinkDataSource;

import javax.inject.Provider;

public final class DeeplinkRepository_Factory implements Provider<DeeplinkRepository> {
  private final Provider<DeeplinkDataSource> remoteProvider;

  public DeeplinkRepository_Factory(Provider<DeeplinkDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public DeeplinkRepository get() {
    // The provider is queried on every call, and the result always goes to a freshly constructed
    // repository.
    return newInstance(remoteProvider.get());
  }

  public static DeeplinkRepository_Factory create(Provider<DeeplinkDataSource> remoteProvider) {
    return new DeeplinkRepository_Factory(remoteProvider);
  }

  /**
   * Callers holding a data source can build the repository here and skip the provider entirely.
   */
  public static DeeplinkRepository newInstance(DeeplinkDataSource remote) {
    return new DeeplinkRepository(remote);
  }
}
