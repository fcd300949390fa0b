/*
 * Bridges a GncService provider to a HomePageDataSource. get() resolves the service,
 * DataSourceModule's shared INSTANCE builds the data source from it, and a null result stops with
 * NullPointerException instead of being handed on.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.HomePageDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideHomePageDataSourceFactory implements Provider<HomePageDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideHomePageDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideHomePageDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideHomePageDataSourceFactory(serviceProvider);
    }

    public static HomePageDataSource provideHomePageDataSource(GncService service) {
        HomePageDataSource provideHomePageDataSource = DataSourceModule.INSTANCE.provideHomePageDataSource(service);
        Preconditions.checkNotNullFromProvides(provideHomePageDataSource);
        return provideHomePageDataSource;
    }

    /**
     * Each call repeats the provider lookup and the module call, so whether callers share one data
     * source depends on the module and the provider, not on this class.
     */
    @Override
    public HomePageDataSource get() {
        return provideHomePageDataSource(this.serviceProvider.get());
    }
}
