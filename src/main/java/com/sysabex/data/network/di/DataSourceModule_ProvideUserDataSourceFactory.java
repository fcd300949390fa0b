/*
 * Supplies UserDataSource instances. get() resolves a GncService through the stored provider and
 * hands it to DataSourceModule's shared INSTANCE, whose result must be non-null.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.UserDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Provider<UserDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideUserDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideUserDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideUserDataSourceFactory(serviceProvider);
    }

    /**
     * A null from the module triggers NullPointerException from checkNotNullFromProvides, so
     * neither this method nor get() returns a null UserDataSource.
     */
    public static UserDataSource provideUserDataSource(GncService service) {
        UserDataSource provideUserDataSource = DataSourceModule.INSTANCE.provideUserDataSource(service);
        Preconditions.checkNotNullFromProvides(provideUserDataSource);
        return provideUserDataSource;
    }

    @Override
    public UserDataSource get() {
        return provideUserDataSource(this.serviceProvider.get());
    }
}
