package com.sysabex.data.network.di;

import android.content.Context;

import com.journeyapps.barcodescanner.v_2;

import u2.a_2;

/**
 * Wraps NetworkModule.providesChuckerInterceptor. Its only dependency is the Context, which is
 * resolved again on every get(), and no result is kept here.
 */
public final class NetworkModule_ProvidesChuckerInterceptorFactory implements a_2<w.a_2> {
  private final a_2<Context> contextProvider;

  public NetworkModule_ProvidesChuckerInterceptorFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public w.a_2 get() {
    return providesChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvidesChuckerInterceptorFactory create(
      a_2<Context> contextProvider) {
    return new NetworkModule_ProvidesChuckerInterceptorFactory(contextProvider);
  }

  public static w.a_2 providesChuckerInterceptor(Context context) {
    w.a_2 chuckerInterceptor = NetworkModule.INSTANCE.providesChuckerInterceptor(context);
    v_2.b(chuckerInterceptor);
    return chuckerInterceptor;
  }
}
