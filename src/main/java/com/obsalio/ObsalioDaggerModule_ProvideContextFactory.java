/*
 * Factory for the Context binding, with no dependencies: get() reads the Context the module was
 * constructed with through provideContext().
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObsalioDaggerModule_ProvideContextFactory implements Factory<Context> {
    private final ObsalioDaggerModule module;

    public ObsalioDaggerModule_ProvideContextFactory(ObsalioDaggerModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ObsalioDaggerModule_ProvideContextFactory create(ObsalioDaggerModule module) {
        return new ObsalioDaggerModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ObsalioDaggerModule instance) {
        // A module built with a null Context is accepted by its constructor, but this call then
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
