/*
 * Resolves a DeeplinkDataSource lazily. The constructor only stores the GncService provider; the
 * service is fetched and passed to DataSourceModule's INSTANCE when get() runs, followed by a
 * not-null check on the result.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.DeeplinkDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDeeplinkDataSourceFactory implements Provider<DeeplinkDataSource> {
    private final Provider<GncService> serviceProvider;

    /**
     * Storing the provider instead of a GncService defers asking for the service until get() is
     * called.
     */
    public DataSourceModule_ProvideDeeplinkDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideDeeplinkDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideDeeplinkDataSourceFactory(serviceProvider);
    }

    public static DeeplinkDataSource provideDeeplinkDataSource(GncService service) {
        DeeplinkDataSource provideDeeplinkDataSource = DataSourceModule.INSTANCE.provideDeeplinkDataSource(service);
        Preconditions.checkNotNullFromProvides(provideDeeplinkDataSource);
        return provideDeeplinkDataSource;
    }

    @Override
    public DeeplinkDataSource get() {
        return provideDeeplinkDataSource(this.serviceProvider.get());
    }
}
