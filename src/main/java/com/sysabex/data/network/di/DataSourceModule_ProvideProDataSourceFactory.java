/*
 * Supplies the ProDataSource from the remote source package. get() asks the stored provider for a
 * GncService, DataSourceModule's INSTANCE builds the data source, and a null result ends in
 * NullPointerException.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.remote.ProDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideProDataSourceFactory implements Provider<ProDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideProDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideProDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideProDataSourceFactory(serviceProvider);
    }

    public static ProDataSource provideProDataSource(GncService service) {
        ProDataSource provideProDataSource = DataSourceModule.INSTANCE.provideProDataSource(service);
        Preconditions.checkNotNullFromProvides(provideProDataSource);
        return provideProDataSource;
    }

    /**
     * No instance is kept between calls, so each get() produces whatever the module returns for
     * the service provided at that moment.
     */
    @Override
    public ProDataSource get() {
        return provideProDataSource(this.serviceProvider.get());
    }
}
