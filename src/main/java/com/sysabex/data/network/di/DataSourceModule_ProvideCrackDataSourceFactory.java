/*
 * Supplies a CrackDataSource built by DataSourceModule's shared INSTANCE from a GncService that
 * the stored provider yields. Nothing is cached, so the service lookup and the module call repeat
 * on every get().
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.CrackDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCrackDataSourceFactory implements Provider<CrackDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideCrackDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideCrackDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideCrackDataSourceFactory(serviceProvider);
    }

    /**
     * The null check sits between the module call and the return, so a null provision fails right
     * here with NullPointerException.
     */
    public static CrackDataSource provideCrackDataSource(GncService service) {
        CrackDataSource provideCrackDataSource = DataSourceModule.INSTANCE.provideCrackDataSource(service);
        Preconditions.checkNotNullFromProvides(provideCrackDataSource);
        return provideCrackDataSource;
    }

    @Override
    public CrackDataSource get() {
        return provideCrackDataSource(this.serviceProvider.get());
    }
}
