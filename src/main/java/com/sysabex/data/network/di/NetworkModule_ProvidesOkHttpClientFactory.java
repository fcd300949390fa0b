/*
 * Assembles an OkHttpClient by collecting five dependencies from providers and passing them
 * unchanged to NetworkModule.providesOkHttpClient, which decides how they are combined. Three
 * inputs are interceptors of the types built by the other factories shown here; the other two are
 * app settings and a CertificatePinner. The constructor only stores providers, so every dependency
 * is resolved when get() runs. The resulting client is checked for null before it reaches callers.
 */
package com.sysabex.data.network.di;

import dagger.internal.Preconditions;
import com.sysabex.data.network.interceptors.UserAgentInterceptor;
import com.sysabex.data.settings.AppSettings;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The pinner is passed through untouched; any pinning is applied inside the module, not here.
   */
  private final Provider<CertificatePinner> certificatePinnerProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all five providers from left to right and then invokes the module again.
    // If any provider throws, no client is built and the exception propagates out of get().
    return providesOkHttpClient(httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), userAgentInterceptorProvider.get(), appSettingsProvider.get(), certificatePinnerProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched until get() is called.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(httpLoggingInterceptorProvider, chuckerInterceptorProvider, userAgentInterceptorProvider, appSettingsProvider, certificatePinnerProvider);
  }

  /**
   * The parameter order must match NetworkModule.providesOkHttpClient, which receives these values
   * unchanged. Logging, the Chucker interceptor and the user-agent interceptor come first, then settings
   * and the certificate pinner.
   */
  public static OkHttpClient providesOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, com.chuckerteam.chucker.api.ChuckerInterceptor chuckerInterceptor,
      UserAgentInterceptor userAgentInterceptor, AppSettings appSettings,
      CertificatePinner certificatePinner) {
    OkHttpClient client = NetworkModule.INSTANCE.providesOkHttpClient(httpLoggingInterceptor, chuckerInterceptor, userAgentInterceptor, appSettings, certificatePinner);
    // A null client from the module raises NullPointerException here instead of being returned to
    // callers.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
