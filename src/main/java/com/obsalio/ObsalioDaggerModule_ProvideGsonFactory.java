/*
 * Factory for the "gson" Gson binding: get() calls the module's provideGson(), which delegates to
 * GsonUtil.gson(), and rejects a null result.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObsalioDaggerModule_ProvideGsonFactory implements Factory<Gson> {
    private final ObsalioDaggerModule module;

    public ObsalioDaggerModule_ProvideGsonFactory(ObsalioDaggerModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        // No Gson is kept in this class, so every get() goes back to the module and GsonUtil.
        return provideGson(module);
    }

    public static ObsalioDaggerModule_ProvideGsonFactory create(ObsalioDaggerModule module) {
        return new ObsalioDaggerModule_ProvideGsonFactory(module);
    }

    public static Gson provideGson(ObsalioDaggerModule instance) {
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
