package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.UserDataSource;

import u2.a_2;

/**
 * Builds UserRepository from its data source. Every get() resolves the source and constructs a new
 * repository, with no caching.
 */
public final class UserRepository_Factory implements a_2<UserRepository> {
  private final a_2<UserDataSource> remoteProvider;

  public UserRepository_Factory(a_2<UserDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static UserRepository_Factory create(a_2<UserDataSource> remoteProvider) {
    return new UserRepository_Factory(remoteProvider);
  }

  public static UserRepository newInstance(UserDataSource remote) {
    return new UserRepository(remote);
  }
}
