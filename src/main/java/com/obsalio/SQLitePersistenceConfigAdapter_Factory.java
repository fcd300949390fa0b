/*
 * Builds SQLitePersistenceConfigAdapter instances for dependency injection from a Context provider
 * and a Gson provider. Each get call asks both providers for a value and constructs a new adapter;
 * create only wraps the providers.
 */
package com.obsalio;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SQLitePersistenceConfigAdapter_Factory implements Factory<SQLitePersistenceConfigAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SQLitePersistenceConfigAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SQLitePersistenceConfigAdapter get() {
    return new SQLitePersistenceConfigAdapter(contextProvider.get(), gsonProvider.get());
  }

  public static SQLitePersistenceConfigAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SQLitePersistenceConfigAdapter_Factory(contextProvider, gsonProvider);
  }

  /**
   * Skips the providers; the caller supplies the Context and Gson directly.
   */
  public static SQLitePersistenceConfigAdapter newInstance(Context context, Gson gson) {
    return new SQLitePersistenceConfigAdapter(context, gson);
  }
}
