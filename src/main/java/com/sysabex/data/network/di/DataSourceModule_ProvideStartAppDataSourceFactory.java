/*
 * Builds a StartAppDataSource from two inputs, a GncService and the AppSettings. Each is fetched
 * from its own provider inside get() and passed to DataSourceModule's shared INSTANCE. The result
 * is checked for null before it is returned, and nothing is cached between calls.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.StartAppDataSource;
import com.sysabex.data.settings.AppSettings;

import javax.inject.Provider;

public final class DataSourceModule_ProvideStartAppDataSourceFactory implements Provider<StartAppDataSource> {
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<GncService> serviceProvider;

    /**
     * Parameters come service first and settings second, while the fields are declared the other
     * way round; only the parameter order matters to callers of this constructor and of create().
     */
    public DataSourceModule_ProvideStartAppDataSourceFactory(Provider<GncService> serviceProvider, Provider<AppSettings> appSettingsProvider) {
        this.serviceProvider = serviceProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static DataSourceModule_ProvideStartAppDataSourceFactory create(Provider<GncService> serviceProvider, Provider<AppSettings> appSettingsProvider) {
        return new DataSourceModule_ProvideStartAppDataSourceFactory(serviceProvider, appSettingsProvider);
    }

    public static StartAppDataSource provideStartAppDataSource(GncService service, AppSettings appSettings) {
        StartAppDataSource provideStartAppDataSource = DataSourceModule.INSTANCE.provideStartAppDataSource(service, appSettings);
        Preconditions.checkNotNullFromProvides(provideStartAppDataSource);
        return provideStartAppDataSource;
    }

    @Override
    public StartAppDataSource get() {
        return provideStartAppDataSource(this.serviceProvider.get(), this.appSettingsProvider.get());
    }
}
