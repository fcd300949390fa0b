/*
 * Provides a PrivilegeDataSource through DataSourceModule's providePrivilegeListDataSource method.
 * get() resolves a GncService, the module's shared INSTANCE turns it into the data source, and a
 * null result is rejected.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.PrivilegeDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePrivilegeListDataSourceFactory implements Provider<PrivilegeDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvidePrivilegeListDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvidePrivilegeListDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvidePrivilegeListDataSourceFactory(serviceProvider);
    }

    /**
     * Static form of get(); it takes the service directly and applies the same null check,
     * throwing NullPointerException if the module returns null.
     */
    public static PrivilegeDataSource providePrivilegeListDataSource(GncService service) {
        PrivilegeDataSource providePrivilegeListDataSource = DataSourceModule.INSTANCE.providePrivilegeListDataSource(service);
        Preconditions.checkNotNullFromProvides(providePrivilegeListDataSource);
        return providePrivilegeListDataSource;
    }

    @Override
    public PrivilegeDataSource get() {
        return providePrivilegeListDataSource(this.serviceProvider.get());
    }
}
