package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.AgreementDataSource;

import u2.a_2;

/**
 * Builds AgreementRepository from its data source. get() resolves the source and constructs a new
 * repository on every call, with nothing cached.
 */
public final class AgreementRepository_Factory implements a_2<AgreementRepository> {
  private final a_2<AgreementDataSource> remoteProvider;

  public AgreementRepository_Factory(a_2<AgreementDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AgreementRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static AgreementRepository_Factory create(
      a_2<AgreementDataSource> remoteProvider) {
    return new AgreementRepository_Factory(remoteProvider);
  }

  public static AgreementRepository newInstance(AgreementDataSource remote) {
    return new AgreementRepository(remote);
  }
}
