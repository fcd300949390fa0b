/*
 * Supplies the InAppMessageProvider binding: get() obtains an InAppMessageManager from the
 * injected provider and passes it to ObsalioDaggerModule.provideInAppMessageProvider, which
 * returns the same object typed as the interface. create() only wraps the constructor, and the
 * static provide method works without a factory instance.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideInAppMessageProviderFactory implements Factory<InAppMessageProvider> {
    private final ObsalioDaggerModule module;

    /**
     * Consulted on every get(). Whether it returns a new or a shared InAppMessageManager is up to
     * the provider, not this class.
     */
    private final Provider<InAppMessageManager> inAppMessageManagerProvider;

    public ObsalioDaggerModule_ProvideInAppMessageProviderFactory(ObsalioDaggerModule module, Provider<InAppMessageManager> inAppMessageManagerProvider) {
        this.module = module;
        this.inAppMessageManagerProvider = inAppMessageManagerProvider;
    }

    @Override
    public InAppMessageProvider get() {
        return provideInAppMessageProvider(module, inAppMessageManagerProvider.get());
    }

    public static ObsalioDaggerModule_ProvideInAppMessageProviderFactory create(ObsalioDaggerModule module, Provider<InAppMessageManager> inAppMessageManagerProvider) {
        return new ObsalioDaggerModule_ProvideInAppMessageProviderFactory(module, inAppMessageManagerProvider);
    }

    public static InAppMessageProvider provideInAppMessageProvider(ObsalioDaggerModule instance, Object inAppMessageManager) {
        // The cast from Object throws ClassCastException on a wrong type, and a null from the
        // module becomes a NullPointerException.
        return Preconditions.checkNotNull(instance.provideInAppMessageProvider((InAppMessageManager) inAppMessageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
