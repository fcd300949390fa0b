/*
 * Hands out CampaignDataSource instances. Each get() resolves a GncService through the stored
 * provider, then lets DataSourceModule's INSTANCE build the data source and checks that it is not
 * null before returning it.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;
import com.sysabex.data.network.source.CampaignDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCampaignDataSourceFactory implements Provider<CampaignDataSource> {
    private final Provider<GncService> serviceProvider;

    public DataSourceModule_ProvideCampaignDataSourceFactory(Provider<GncService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataSourceModule_ProvideCampaignDataSourceFactory create(Provider<GncService> serviceProvider) {
        return new DataSourceModule_ProvideCampaignDataSourceFactory(serviceProvider);
    }

    /**
     * Callable directly with a ready GncService, skipping the provider; a null from the module
     * raises NullPointerException here rather than later at the injection site.
     */
    public static CampaignDataSource provideCampaignDataSource(GncService service) {
        CampaignDataSource provideCampaignDataSource = DataSourceModule.INSTANCE.provideCampaignDataSource(service);
        Preconditions.checkNotNullFromProvides(provideCampaignDataSource);
        return provideCampaignDataSource;
    }

    @Override
    public CampaignDataSource get() {
        return provideCampaignDataSource(this.serviceProvider.get());
    }
}
