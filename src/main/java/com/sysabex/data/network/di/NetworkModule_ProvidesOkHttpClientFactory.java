package com.sysabex.data.network.di;

import com.journeyapps.barcodescanner.v_2;
import com.sysabex.data.network.interceptors.UserAgentInterceptor;
import com.sysabex.data.settings.AppSettings;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import u2.a_2;

/**
 * Assembles the OkHttpClient from five provided parts. Whether and in what order the interceptors
 * and the certificate pinner are attached is decided in NetworkModule, not here.
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements a_2<OkHttpClient> {
  private final a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final a_2<w.a_2> chuckerInterceptorProvider;

  private final a_2<UserAgentInterceptor> userAgentInterceptorProvider;

  private final a_2<AppSettings> appSettingsProvider;

  private final a_2<CertificatePinner> certificatePinnerProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      a_2<w.a_2> chuckerInterceptorProvider,
      a_2<UserAgentInterceptor> userAgentInterceptorProvider,
      a_2<AppSettings> appSettingsProvider,
      a_2<CertificatePinner> certificatePinnerProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves all five providers on every call and builds the client through the module again.
    // This factory does not cache the client.
    return providesOkHttpClient(httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get(), userAgentInterceptorProvider.get(), appSettingsProvider.get(), certificatePinnerProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      a_2<w.a_2> chuckerInterceptorProvider,
      a_2<UserAgentInterceptor> userAgentInterceptorProvider,
      a_2<AppSettings> appSettingsProvider,
      a_2<CertificatePinner> certificatePinnerProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(httpLoggingInterceptorProvider, chuckerInterceptorProvider, userAgentInterceptorProvider, appSettingsProvider, certificatePinnerProvider);
  }

  /**
   * The parameter order must match NetworkModule.providesOkHttpClient, which receives these values
   * unchanged. Logging, the w.a_2 value and the user-agent interceptor come first, then settings
   * and the certificate pinner.
   */
  public static OkHttpClient providesOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, w.a_2 chuckerInterceptor,
      UserAgentInterceptor userAgentInterceptor, AppSettings appSettings,
      CertificatePinner certificatePinner) {
    OkHttpClient client = NetworkModule.INSTANCE.providesOkHttpClient(httpLoggingInterceptor, chuckerInterceptor, userAgentInterceptor, appSettings, certificatePinner);
    v_2.b(client);
    return client;
  }
}
