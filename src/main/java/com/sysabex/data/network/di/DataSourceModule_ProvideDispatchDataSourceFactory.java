/*
 * Provides DispatchDataSource objects by chaining two steps inside get(). It obtains a GncService
 * from the injected provider, then passes it to DataSourceModule's shared INSTANCE, whose result
 * must be non-null or a NullPointerException is thrown.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.DispatchDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDispatchDataSourceFactory implements Provider<DispatchDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideDispatchDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Returns a new factory on each call; two factories over the same provider behave alike
     * because neither holds state beyond the provider.
     */
    public static DataSourceModule_ProvideDispatchDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideDispatchDataSourceFactory(serviceProvider);
    }

    public static DispatchDataSource provideDispatchDataSource(GncService service) {
        DispatchDataSource provideDispatchDataSource = DataSourceModule.INSTANCE.provideDispatchDataSource(service);
        Preconditions.checkNotNullFromProvides(provideDispatchDataSource);
        return provideDispatchDataSource;
    }

    @Override
    public DispatchDataSource get() {
        return provideDispatchDataSource(this.serviceProvider.get());
    }
}
