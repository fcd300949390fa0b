/*
 * Supplies the PersistenceConfigAdapter binding: each get fetches an
 * SQLitePersistenceConfigAdapter from its provider, passes it to the module's
 * providePersistenceConfigAdapter and returns what that gives. A null result throws
 * NullPointerException with the given message.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioDaggerModule_ProvidePersistenceConfigAdapterFactory implements Factory<PersistenceConfigAdapter> {
  private final ObsalioDaggerModule module;

  private final Provider<SQLitePersistenceConfigAdapter> sqLitePersistenceConfigAdapterProvider;

  public ObsalioDaggerModule_ProvidePersistenceConfigAdapterFactory(ObsalioDaggerModule module, Provider<SQLitePersistenceConfigAdapter> sqLitePersistenceConfigAdapterProvider) {
    this.module = module;
    this.sqLitePersistenceConfigAdapterProvider = sqLitePersistenceConfigAdapterProvider;
  }

  @Override
  public PersistenceConfigAdapter get() {
    // Unlike the location factory, the SQLite adapter is resolved eagerly, before the module
    // method runs, on every get call.
    return providePersistenceConfigAdapter(module, sqLitePersistenceConfigAdapterProvider.get());
  }

  public static ObsalioDaggerModule_ProvidePersistenceConfigAdapterFactory create(ObsalioDaggerModule module, Provider<SQLitePersistenceConfigAdapter> sqLitePersistenceConfigAdapterProvider) {
    return new ObsalioDaggerModule_ProvidePersistenceConfigAdapterFactory(module, sqLitePersistenceConfigAdapterProvider);
  }

  public static PersistenceConfigAdapter providePersistenceConfigAdapter(ObsalioDaggerModule instance, SQLitePersistenceConfigAdapter sqLitePersistenceConfigAdapter) {
    return Preconditions.checkNotNull(instance.providePersistenceConfigAdapter(sqLitePersistenceConfigAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
