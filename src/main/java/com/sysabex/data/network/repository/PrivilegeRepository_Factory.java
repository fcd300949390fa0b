/*
 * Supplies PrivilegeRepository instances by resolving a PrivilegeDataSource from the provider
 * captured at construction and passing it to the repository constructor.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.PrivilegeDataSource;

import javax.inject.Provider;

public final class PrivilegeRepository_Factory implements Provider<PrivilegeRepository> {
  private final Provider<PrivilegeDataSource> privilegeDataSourceProvider;

  public PrivilegeRepository_Factory(
      Provider<PrivilegeDataSource> privilegeDataSourceProvider) {
    this.privilegeDataSourceProvider = privilegeDataSourceProvider;
  }

  @Override
  public PrivilegeRepository get() {
    // Nothing is stored between calls. The provider is queried each time, and the value it returns
    // goes into a freshly constructed repository.
    return newInstance(privilegeDataSourceProvider.get());
  }

  public static PrivilegeRepository_Factory create(
      Provider<PrivilegeDataSource> privilegeDataSourceProvider) {
    return new PrivilegeRepository_Factory(privilegeDataSourceProvider);
  }

  /**
   * Builds the repository directly for code that already holds a PrivilegeDataSource and does not
   * need a provider.
   */
  public static PrivilegeRepository newInstance(PrivilegeDataSource privilegeDataSource) {
    return new PrivilegeRepository(privilegeDataSource);
  }
}
