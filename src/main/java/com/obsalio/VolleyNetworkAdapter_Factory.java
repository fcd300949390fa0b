/*
 * Builds VolleyNetworkAdapter instances for dependency injection from a Context provider. Each get
 * call fetches a Context and constructs a new adapter, which creates and starts its own request
 * queue; newInstance does the same from a Context passed in.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VolleyNetworkAdapter_Factory implements Factory<VolleyNetworkAdapter> {
  private final Provider<Context> contextProvider;

  public VolleyNetworkAdapter_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VolleyNetworkAdapter get() {
    return new VolleyNetworkAdapter(contextProvider.get());
  }

  public static VolleyNetworkAdapter_Factory create(
      Provider<Context> contextProvider) {
    return new VolleyNetworkAdapter_Factory(contextProvider);
  }

  public static VolleyNetworkAdapter newInstance(Context context) {
    return new VolleyNetworkAdapter(context);
  }
}
