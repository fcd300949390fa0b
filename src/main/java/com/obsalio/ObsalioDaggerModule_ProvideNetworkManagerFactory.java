/*
 * Exposes NetworkManager as the NetworkRequester binding: get() fetches a NetworkManager from its
 * provider and returns it through ObsalioDaggerModule.provideNetworkManager, changed only in its
 * interface type. The factory holds just the module and the provider, so results are not reused
 * between calls.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideNetworkManagerFactory implements Factory<NetworkRequester> {
    private final ObsalioDaggerModule module;

    private final Provider<NetworkManager> networkManagerProvider;

    public ObsalioDaggerModule_ProvideNetworkManagerFactory(ObsalioDaggerModule module, Provider<NetworkManager> networkManagerProvider) {
        this.module = module;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public NetworkRequester get() {
        return provideNetworkManager(module, networkManagerProvider.get());
    }

    public static ObsalioDaggerModule_ProvideNetworkManagerFactory create(ObsalioDaggerModule module, Provider<NetworkManager> networkManagerProvider) {
        return new ObsalioDaggerModule_ProvideNetworkManagerFactory(module, networkManagerProvider);
    }

    public static NetworkRequester provideNetworkManager(ObsalioDaggerModule instance, Object networkManager) {
        // ClassCastException if the Object argument is not a NetworkManager. NullPointerException
        // with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideNetworkManager((NetworkManager) networkManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
