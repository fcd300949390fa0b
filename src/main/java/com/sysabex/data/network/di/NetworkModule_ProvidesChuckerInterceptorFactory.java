/*
 * Supplies Chucker's HTTP inspection interceptor by passing the Android Context from its single
 * provider to NetworkModule.providesChuckerInterceptor.
 */
package com.sysabex.data.network.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesChuckerInterceptorFactory implements Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public com.chuckerteam.chucker.api.ChuckerInterceptor get() {
    // The context is fetched from its provider and the module is called on every invocation. This
    // class holds no interceptor of its own.
    return providesChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvidesChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesChuckerInterceptorFactory(contextProvider);
  }

  public static com.chuckerteam.chucker.api.ChuckerInterceptor providesChuckerInterceptor(Context context) {
    com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor = NetworkModule.INSTANCE.providesChuckerInterceptor(context);
    // Throws NullPointerException if the module returns null, so no null interceptor is ever
    // handed to consumers.
    Preconditions.checkNotNullFromProvides(chuckerInterceptor);
    return chuckerInterceptor;
  }
}
