/*
 * Supplies OkHttp's HttpLoggingInterceptor from NetworkModule, which needs no inputs. The factory
 * therefore has no state, and one shared copy serves every caller.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

public final class NetworkModule_ProvidesHttpLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptorFactory create() {
    // Returns the holder's single factory rather than creating a new one. The interceptor is still
    // not shared, because get() calls the module each time.
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = NetworkModule.INSTANCE.providesHttpLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  /**
   * The JVM creates INSTANCE once, thread-safely, when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvidesHttpLoggingInterceptorFactory();

    public static NetworkModule_ProvidesHttpLoggingInterceptorFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
