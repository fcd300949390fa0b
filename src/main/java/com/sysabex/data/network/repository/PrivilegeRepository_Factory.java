package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.PrivilegeDataSource;

import u2.a_2;

/**
 * Builds PrivilegeRepository from a PrivilegeDataSource. Every get() resolves the source again and
 * returns a new repository; the factory keeps no instance between calls.
 */
public final class PrivilegeRepository_Factory implements a_2<PrivilegeRepository> {
  private final a_2<PrivilegeDataSource> privilegeDataSourceProvider;

  public PrivilegeRepository_Factory(
      a_2<PrivilegeDataSource> privilegeDataSourceProvider) {
    this.privilegeDataSourceProvider = privilegeDataSourceProvider;
  }

  @Override
  public PrivilegeRepository get() {
    return newInstance(privilegeDataSourceProvider.get());
  }

  public static PrivilegeRepository_Factory create(
      a_2<PrivilegeDataSource> privilegeDataSourceProvider) {
    return new PrivilegeRepository_Factory(privilegeDataSourceProvider);
  }

  public static PrivilegeRepository newInstance(PrivilegeDataSource privilegeDataSource) {
    return new PrivilegeRepository(privilegeDataSource);
  }
}
