/*
 * Wraps an ObjectMapper into a Retrofit JacksonConverterFactory. get() takes the mapper from the
 * stored provider, passes it to NetworkModule's shared INSTANCE, and rejects null. Its output type
 * matches the first input of the Retrofit factory in this package.
 */
package com.sysabex.data.network.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Preconditions;

import retrofit2.converter.jackson.JacksonConverterFactory;

import javax.inject.Provider;

public final class NetworkModule_ProvideJacksonConverterFactoryFactory implements Provider<JacksonConverterFactory> {
    private final Provider<ObjectMapper> objectMapperProvider;

    /**
     * The parameter is named only provider, but it is stored as the ObjectMapper source used by
     * every get().
     */
    public NetworkModule_ProvideJacksonConverterFactoryFactory(Provider<ObjectMapper> provider) {
        this.objectMapperProvider = provider;
    }

    public static NetworkModule_ProvideJacksonConverterFactoryFactory create(Provider<ObjectMapper> provider) {
        return new NetworkModule_ProvideJacksonConverterFactoryFactory(provider);
    }

    public static JacksonConverterFactory provideJacksonConverterFactory(ObjectMapper objectMapper) {
        JacksonConverterFactory provideJacksonConverterFactory = NetworkModule.INSTANCE.provideJacksonConverterFactory(objectMapper);
        Preconditions.checkNotNullFromProvides(provideJacksonConverterFactory);
        return provideJacksonConverterFactory;
    }

    @Override
    public JacksonConverterFactory get() {
        return provideJacksonConverterFactory(this.objectMapperProvider.get());
    }
}
