/*
 * Assembles the Retrofit instance from three inputs, a JacksonConverterFactory, an OkHttpClient
 * and the AppSettings. Each input is fetched from its own provider only when get() runs.
 * NetworkModule's shared INSTANCE does the building, and a null result stops with
 * NullPointerException. Its output is the input that the GncService factory in this package takes.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.settings.AppSettings;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitFactory implements Provider<Retrofit> {
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<JacksonConverterFactory> converterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The constructor, create() and provideRetrofit all list converter, client and settings in
     * that order; the fields are declared in a different order, which has no effect. Because all
     * three types differ, swapping arguments fails to compile rather than miswiring.
     */
    public NetworkModule_ProvideRetrofitFactory(Provider<JacksonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<AppSettings> appSettingsProvider) {
        this.converterFactoryProvider = converterFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(Provider<JacksonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<AppSettings> appSettingsProvider) {
        return new NetworkModule_ProvideRetrofitFactory(converterFactoryProvider, okHttpClientProvider, appSettingsProvider);
    }

    public static Retrofit provideRetrofit(JacksonConverterFactory jacksonConverterFactory, OkHttpClient okHttpClient, AppSettings appSettings) {
        Retrofit provideRetrofit = NetworkModule.INSTANCE.provideRetrofit(jacksonConverterFactory, okHttpClient, appSettings);
        Preconditions.checkNotNullFromProvides(provideRetrofit);
        return provideRetrofit;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.converterFactoryProvider.get(), this.okHttpClientProvider.get(), this.appSettingsProvider.get());
    }
}
