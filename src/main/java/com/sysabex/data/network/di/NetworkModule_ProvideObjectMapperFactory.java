/*
 * Supplies an ObjectMapper from NetworkModule's shared INSTANCE. With no inputs the factory holds
 * no state, so create() hands out one shared factory kept in a nested holder class.
 */
package com.sysabex.data.network.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideObjectMapperFactory implements Provider<ObjectMapper> {

    /**
     * The holder's static field is initialised when the holder class is first used, so the shared
     * factory is built lazily and only once per class loader.
     */
    public static final class InstanceHolder {
        private static final NetworkModule_ProvideObjectMapperFactory INSTANCE = new NetworkModule_ProvideObjectMapperFactory();

        public static NetworkModule_ProvideObjectMapperFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static NetworkModule_ProvideObjectMapperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ObjectMapper provideObjectMapper() {
        ObjectMapper provideObjectMapper = NetworkModule.INSTANCE.provideObjectMapper();
        Preconditions.checkNotNullFromProvides(provideObjectMapper);
        return provideObjectMapper;
    }

    @Override
    public ObjectMapper get() {
        return provideObjectMapper();
    }
}
