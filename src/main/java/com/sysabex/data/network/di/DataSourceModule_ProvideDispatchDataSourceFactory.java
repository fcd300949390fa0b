package com.sysabex.data.network.di;

import com.journeyapps.barcodescanner.v_2;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.DispatchDataSource;

import inject.Provider2;

/**
 * Supplies the DispatchDataSource that DataSourceModule builds from GncService. Nothing is cached
 * here: each get() resolves the service provider and calls the module again.
 */
public final class DataSourceModule_ProvideDispatchDataSourceFactory implements Provider2<DispatchDataSource> {
    private final Provider2<GncService> serviceProvider;

    public DataSourceModule_ProvideDispatchDataSourceFactory(Provider2<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideDispatchDataSourceFactory create(Provider2<GncService> serviceProvider) {
        return new DataSourceModule_ProvideDispatchDataSourceFactory(serviceProvider);
    }

    /**
     * Can be called directly when a GncService is already at hand.
     */
    public static DispatchDataSource provideDispatchDataSource(GncService service) {
        DispatchDataSource provideDispatchDataSource = DataSourceModule.INSTANCE.provideDispatchDataSource(service);
        v_2.b(provideDispatchDataSource);
        return provideDispatchDataSource;
    }

    @Override
    public DispatchDataSource get() {
        return provideDispatchDataSource(this.serviceProvider.get());
    }
}
