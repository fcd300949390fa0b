package com.sysabex.data.network.di;

import com.journeyapps.barcodescanner.v_2;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.PrivilegeDataSource;

import inject.Provider2;

/**
 * Supplies a PrivilegeDataSource through the module's providePrivilegeListDataSource method, built
 * from GncService. Nothing is cached: each get() resolves the service and calls the module again.
 */
public final class DataSourceModule_ProvidePrivilegeListDataSourceFactory implements Provider2<PrivilegeDataSource> {
    private final Provider2<GncService> serviceProvider;

    public DataSourceModule_ProvidePrivilegeListDataSourceFactory(Provider2<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvidePrivilegeListDataSourceFactory create(Provider2<GncService> serviceProvider) {
        return new DataSourceModule_ProvidePrivilegeListDataSourceFactory(serviceProvider);
    }

    /**
     * Can be called directly when a GncService is already at hand.
     */
    public static PrivilegeDataSource providePrivilegeListDataSource(GncService service) {
        PrivilegeDataSource providePrivilegeListDataSource = DataSourceModule.INSTANCE.providePrivilegeListDataSource(service);
        v_2.b(providePrivilegeListDataSource);
        return providePrivilegeListDataSource;
    }

    @Override
    public PrivilegeDataSource get() {
        return providePrivilegeListDataSource(this.serviceProvider.get());
    }
}
