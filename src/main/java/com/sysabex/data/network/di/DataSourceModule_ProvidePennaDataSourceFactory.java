/*
 * Supplies PennaDataSource instances. Each one is built by DataSourceModule's INSTANCE from a
 * GncService obtained through the stored provider and checked to be non-null before it is
 * returned.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.PennaDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePennaDataSourceFactory implements Provider<PennaDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvidePennaDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvidePennaDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvidePennaDataSourceFactory(serviceProvider);
    }

    /**
     * The not-null check runs on the module's result, not on the service argument; a null service
     * is passed on to the module as it is.
     */
    public static PennaDataSource providePennaDataSource(GncService service) {
        PennaDataSource providePennaDataSource = DataSourceModule.INSTANCE.providePennaDataSource(service);
        Preconditions.checkNotNullFromProvides(providePennaDataSource);
        return providePennaDataSource;
    }

    @Override
    public PennaDataSource get() {
        return providePennaDataSource(this.serviceProvider.get());
    }
}
