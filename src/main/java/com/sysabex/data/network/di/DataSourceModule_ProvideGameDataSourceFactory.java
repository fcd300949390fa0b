/*
 * Creates GameDataSource values for injection. get() takes a GncService from the stored provider
 * and routes it through DataSourceModule's INSTANCE, rejecting null before returning.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.GameDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideGameDataSourceFactory implements Provider<GameDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideGameDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideGameDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideGameDataSourceFactory(serviceProvider);
    }

    /**
     * Follows the same path as get() but takes the service directly, so callers can build the data
     * source without a provider; no caching happens here.
     */
    public static GameDataSource provideGameDataSource(GncService service) {
        GameDataSource provideGameDataSource = DataSourceModule.INSTANCE.provideGameDataSource(service);
        Preconditions.checkNotNullFromProvides(provideGameDataSource);
        return provideGameDataSource;
    }

    @Override
    public GameDataSource get() {
        return provideGameDataSource(this.serviceProvider.get());
    }
}
