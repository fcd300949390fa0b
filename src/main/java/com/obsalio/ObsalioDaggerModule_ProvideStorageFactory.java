/*
 * Resolves the Storage binding to SharedPreferencesStorage: get() obtains one from the provider,
 * and provideStorage routes it through ObsalioDaggerModule.provideStorage before the null check.
 * The factory keeps no result, so repeated get() calls reach the provider and the module each
 * time.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideStorageFactory implements Factory<Storage> {
    private final ObsalioDaggerModule module;

    private final Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;

    public ObsalioDaggerModule_ProvideStorageFactory(ObsalioDaggerModule module, Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider) {
        this.module = module;
        this.sharedPreferencesStorageProvider = sharedPreferencesStorageProvider;
    }

    @Override
    public Storage get() {
        return provideStorage(module, sharedPreferencesStorageProvider.get());
    }

    public static ObsalioDaggerModule_ProvideStorageFactory create(ObsalioDaggerModule module, Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider) {
        return new ObsalioDaggerModule_ProvideStorageFactory(module, sharedPreferencesStorageProvider);
    }

    /**
     * A wrong argument type fails at the cast with ClassCastException. A null from the module
     * fails checkNotNull with NullPointerException.
     */
    public static Storage provideStorage(ObsalioDaggerModule instance, Object sharedPreferencesStorage) {
        return Preconditions.checkNotNull(instance.provideStorage((SharedPreferencesStorage) sharedPreferencesStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
