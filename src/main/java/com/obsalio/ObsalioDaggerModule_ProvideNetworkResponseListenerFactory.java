package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NetworkManager.OnNetworkResponseListener, which is the Obsalio instance itself.
 */
public final class ObsalioDaggerModule_ProvideNetworkResponseListenerFactory implements Factory<NetworkManager.OnNetworkResponseListener> {
    private final ObsalioDaggerModule module;

    private final Provider<Obsalio> obsalioProvider;

    public ObsalioDaggerModule_ProvideNetworkResponseListenerFactory(ObsalioDaggerModule module, Provider<Obsalio> obsalioProvider) {
        this.module = module;
        this.obsalioProvider = obsalioProvider;
    }

    @Override
    public NetworkManager.OnNetworkResponseListener get() {
        // Obsalio is fetched from its provider on every call.
        return provideNetworkResponseListener(module, obsalioProvider.get());
    }

    public static ObsalioDaggerModule_ProvideNetworkResponseListenerFactory create(ObsalioDaggerModule module, Provider<Obsalio> obsalioProvider) {
        return new ObsalioDaggerModule_ProvideNetworkResponseListenerFactory(module, obsalioProvider);
    }

    /**
     * Unlike the other factories, this one takes Obsalio directly, so no cast happens. A null
     * result still throws NullPointerException.
     */
    public static NetworkManager.OnNetworkResponseListener provideNetworkResponseListener(ObsalioDaggerModule instance, Obsalio obsalio) {
        return Preconditions.checkNotNull(instance.provideNetworkResponseListener(obsalio), "Cannot return null from a non-@Nullable @Provides method");
    }
}
