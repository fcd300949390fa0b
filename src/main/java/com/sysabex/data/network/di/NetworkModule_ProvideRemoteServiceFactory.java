/*
 * Turns a Retrofit instance into a GncService, the type the data source factories in this package
 * take. get() fetches Retrofit from its provider and passes it to NetworkModule's shared INSTANCE,
 * then rejects a null service.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.GncService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_ProvideRemoteServiceFactory implements Provider<GncService> {
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetworkModule_ProvideRemoteServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideRemoteServiceFactory(retrofitProvider);
    }

    public static GncService provideRemoteService(Retrofit retrofit) {
        GncService provideRemoteService = NetworkModule.INSTANCE.provideRemoteService(retrofit);
        Preconditions.checkNotNullFromProvides(provideRemoteService);
        return provideRemoteService;
    }

    /**
     * Retrofit is fetched anew from the provider on every call; this class caches neither it nor
     * the service.
     */
    @Override
    public GncService get() {
        return provideRemoteService(this.retrofitProvider.get());
    }
}
