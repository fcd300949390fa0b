/*
 * Builds an AgreementRepository by taking an AgreementDataSource from its one provider and passing
 * it to the repository constructor.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.AgreementDataSource;

import javax.inject.Provider;

public final class AgreementRepository_Factory implements Provider<AgreementRepository> {
  private final Provider<AgreementDataSource> remoteProvider;

  public AgreementRepository_Factory(Provider<AgreementDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AgreementRepository get() {
    // The data source is fetched on each call, and a fresh repository is constructed every time,
    // since newInstance uses new.
    return newInstance(remoteProvider.get());
  }

  public static AgreementRepository_Factory create(
      Provider<AgreementDataSource> remoteProvider) {
    return new AgreementRepository_Factory(remoteProvider);
  }

  /**
   * Lets callers that already hold a data source build the repository without a provider.
   */
  public static AgreementRepository newInstance(AgreementDataSource remote) {
    return new AgreementRepository(remote);
  }
}
