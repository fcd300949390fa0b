/*
 * A Dagger factory that builds a PushImageFetcher with the Context its provider returns at each
 * get call; newInstance builds one from a Context the caller already has.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PushImageFetcher_Factory implements Factory<PushImageFetcher> {
  private final Provider<Context> contextProvider;

  public PushImageFetcher_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushImageFetcher get() {
    return new PushImageFetcher(contextProvider.get());
  }

  public static PushImageFetcher_Factory create(
      Provider<Context> contextProvider) {
    return new PushImageFetcher_Factory(contextProvider);
  }

  public static PushImageFetcher newInstance(Context context) {
    return new PushImageFetcher(context);
  }
}
