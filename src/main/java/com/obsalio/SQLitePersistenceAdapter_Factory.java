/*
 * Supplies SQLitePersistenceAdapter instances to Dagger from a Context provider and a Gson
 * provider. Each get() reads both providers and builds a new adapter, and each new adapter opens
 * the database and starts its own worker thread. Having a single adapter therefore depends on the
 * binding being scoped, as the Singleton annotation on the class requests. newInstance() calls the
 * constructor directly with the given values.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SQLitePersistenceAdapter_Factory implements Factory<SQLitePersistenceAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SQLitePersistenceAdapter_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SQLitePersistenceAdapter get() {
    return new SQLitePersistenceAdapter(contextProvider.get(), gsonProvider.get());
  }

  public static SQLitePersistenceAdapter_Factory create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new SQLitePersistenceAdapter_Factory(contextProvider, gsonProvider);
  }

  /** Proxies {@link SQLitePersistenceAdapter#SQLitePersistenceAdapter(Context, Gson)}. */
  public static SQLitePersistenceAdapter newInstance(
      Context context, Gson gson) {
    return new SQLitePersistenceAdapter(context, gson);
  }
}
