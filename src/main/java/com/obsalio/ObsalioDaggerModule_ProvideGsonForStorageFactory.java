/*
 * Factory for the Gson named "gsonForStorage": get() goes through the module's
 * provideGsonForStorage() to GsonUtil.gsonForStorage() and returns the result after a null check.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObsalioDaggerModule_ProvideGsonForStorageFactory implements Factory<Gson> {
    private final ObsalioDaggerModule module;

    public ObsalioDaggerModule_ProvideGsonForStorageFactory(ObsalioDaggerModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGsonForStorage(module);
    }

    public static ObsalioDaggerModule_ProvideGsonForStorageFactory create(ObsalioDaggerModule module) {
        return new ObsalioDaggerModule_ProvideGsonForStorageFactory(module);
    }

    public static Gson provideGsonForStorage(ObsalioDaggerModule instance) {
        // Runs on each get() and keeps no result. A null Gson from GsonUtil surfaces here as a
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(instance.provideGsonForStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
