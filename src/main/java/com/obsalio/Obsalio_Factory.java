package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new Obsalio from the current Context, with no caching in this factory.
 */
public final class Obsalio_Factory implements Factory<Obsalio> {
  private final Provider<Context> contextProvider;

  public Obsalio_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public Obsalio get() {  
    return new Obsalio(contextProvider.get());
  }

  public static Obsalio_Factory create(Provider<Context> contextProvider) {  
      return new Obsalio_Factory(contextProvider);
  }

  /**
   * Same construction as get(), with the Context passed directly.
   */
  public static Obsalio newInstance(Context context) {
    return new Obsalio(context);
  }

}
