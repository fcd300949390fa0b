/*
 * Yields ReferralDataSource objects on request. Each get() resolves a GncService from its provider
 * and passes it to DataSourceModule's shared INSTANCE, then checks that the module did not return
 * null before giving the result back.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.ReferralDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideReferralDataSourceFactory implements Provider<ReferralDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideReferralDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideReferralDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideReferralDataSourceFactory(serviceProvider);
    }

    /**
     * Lets a caller that already holds a GncService build the data source without a factory
     * object, under the same null check.
     */
    public static ReferralDataSource provideReferralDataSource(GncService service) {
        ReferralDataSource provideReferralDataSource = DataSourceModule.INSTANCE.provideReferralDataSource(service);
        Preconditions.checkNotNullFromProvides(provideReferralDataSource);
        return provideReferralDataSource;
    }

    @Override
    public ReferralDataSource get() {
        return provideReferralDataSource(this.serviceProvider.get());
    }
}
