/*
 * Builds a UserRepository by resolving a UserDataSource from its single provider and passing it to
 * the constructor.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.UserDataSource;

import javax.inject.Provider;

public final class UserRepository_Factory implements Provider<UserRepository> {
  private final Provider<UserDataSource> remoteProvider;

  public UserRepository_Factory(Provider<UserDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UserRepository get() {
    // Each call fetches the source again and returns a newly built repository; this class caches
    // nothing.
    return newInstance(remoteProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserDataSource> remoteProvider) {
    return new UserRepository_Factory(remoteProvider);
  }

  /**
   * Constructs the repository directly, passing the source through unchecked.
   */
  public static UserRepository newInstance(UserDataSource remote) {
    return new UserRepository(remote);
  }
}
