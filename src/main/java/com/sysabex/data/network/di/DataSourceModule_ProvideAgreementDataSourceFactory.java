/*
 * Builds an AgreementDataSource from a GncService on demand. get() asks the service provider for
 * its GncService, passes it to DataSourceModule's shared INSTANCE, and refuses a null result. The
 * class keeps no cached value, so every get() call runs the module method again.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.AgreementDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideAgreementDataSourceFactory implements Provider<AgreementDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideAgreementDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Static factory method equivalent to the constructor; it only wraps the given provider.
     */
    public static DataSourceModule_ProvideAgreementDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideAgreementDataSourceFactory(serviceProvider);
    }

    public static AgreementDataSource provideAgreementDataSource(GncService service) {
        AgreementDataSource provideAgreementDataSource = DataSourceModule.INSTANCE.provideAgreementDataSource(service);
        Preconditions.checkNotNullFromProvides(provideAgreementDataSource);
        return provideAgreementDataSource;
    }

    @Override
    public AgreementDataSource get() {
        return provideAgreementDataSource(this.serviceProvider.get());
    }
}
