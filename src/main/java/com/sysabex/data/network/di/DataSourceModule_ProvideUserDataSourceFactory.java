package com.sysabex.data.network.di;

import com.journeyapps.barcodescanner.v_2;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.UserDataSource;

import inject.Provider2;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Provider2<UserDataSource> {
    private final Provider2<GncService> serviceProvider;

    public DataSourceModule_ProvideUserDataSourceFactory(Provider2<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideUserDataSourceFactory create(Provider2<GncService> serviceProvider) {
        return new DataSourceModule_ProvideUserDataSourceFactory(serviceProvider);
    }

    public static UserDataSource provideUserDataSource(GncService service) {
        UserDataSource provideUserDataSource = DataSourceModule.INSTANCE.provideUserDataSource(service);
        v_2.b(provideUserDataSource);
        return provideUserDataSource;
    }

    @Override
    public UserDataSource get() {
        return provideUserDataSource(this.serviceProvider.get());
    }
}
