/*
 * Maps VolleyNetworkAdapter to the NetworkAdapter binding: get() draws a VolleyNetworkAdapter from
 * its provider and returns it through the module's provideVolleyNetworkAdapter. The static
 * create() builds the factory, and the static provide method calls the module directly without a
 * factory instance. No result is held, so every get() repeats the provider call.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory implements Factory<NetworkAdapter> {
    private final ObsalioDaggerModule module;

    private final Provider<VolleyNetworkAdapter> volleyNetworkAdapterProvider;

    public ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory(ObsalioDaggerModule module, Provider<VolleyNetworkAdapter> volleyNetworkAdapterProvider) {
        this.module = module;
        this.volleyNetworkAdapterProvider = volleyNetworkAdapterProvider;
    }

    @Override
    public NetworkAdapter get() {
        return provideVolleyNetworkAdapter(module, volleyNetworkAdapterProvider.get());
    }

    public static ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory create(ObsalioDaggerModule module, Provider<VolleyNetworkAdapter> volleyNetworkAdapterProvider) {
        return new ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory(module, volleyNetworkAdapterProvider);
    }

    public static NetworkAdapter provideVolleyNetworkAdapter(ObsalioDaggerModule instance, Object volleyNetworkAdapter) {
        // ClassCastException on an argument that is not a VolleyNetworkAdapter.
        // NullPointerException, with this message, if the module returns null.
        return Preconditions.checkNotNull(instance.provideVolleyNetworkAdapter((VolleyNetworkAdapter) volleyNetworkAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
