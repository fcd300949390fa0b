/*
 * Produces the PersistenceAdapter binding backed by SQLitePersistenceAdapter: get() takes one from
 * the provider and returns it via the module's providePersistenceAdapter. The module reference and
 * the provider are both fixed at construction and no result is stored, so each get() repeats the
 * lookup.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvidePersistenceAdapterFactory implements Factory<PersistenceAdapter> {
    private final ObsalioDaggerModule module;

    private final Provider<SQLitePersistenceAdapter> sqLitePersistenceAdapterProvider;

    public ObsalioDaggerModule_ProvidePersistenceAdapterFactory(ObsalioDaggerModule module, Provider<SQLitePersistenceAdapter> sqLitePersistenceAdapterProvider) {
        this.module = module;
        this.sqLitePersistenceAdapterProvider = sqLitePersistenceAdapterProvider;
    }

    @Override
    public PersistenceAdapter get() {
        return providePersistenceAdapter(module, sqLitePersistenceAdapterProvider.get());
    }

    public static ObsalioDaggerModule_ProvidePersistenceAdapterFactory create(ObsalioDaggerModule module, Provider<SQLitePersistenceAdapter> sqLitePersistenceAdapterProvider) {
        return new ObsalioDaggerModule_ProvidePersistenceAdapterFactory(module, sqLitePersistenceAdapterProvider);
    }

    public static PersistenceAdapter providePersistenceAdapter(ObsalioDaggerModule instance, Object sqLitePersistenceAdapter) {
        // The SQLitePersistenceAdapter arrives as Object and is cast, throwing ClassCastException
        // for any other type. checkNotNull throws NullPointerException if the module hands back
        // null.
        return Preconditions.checkNotNull(instance.providePersistenceAdapter((SQLitePersistenceAdapter) sqLitePersistenceAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
