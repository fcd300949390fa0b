/*
 * Creates UserAgentInterceptor objects by calling the constructor directly, without going through
 * NetworkModule. Four providers captured at construction supply device info, the token store,
 * context and settings, and all four are fetched again on each get().
 */
package com.sysabex.data.network.interceptors;

import android.content.Context;

import com.sysabex.data.DeviceInfoProvider;
import com.sysabex.data.TokenStore;
import com.sysabex.data.settings.AppSettings;

import javax.inject.Provider;

/**
 * Uses the same four inputs as NetworkModule_ProvideUserAgentInterceptorFactory. That class asks
 * the module for the interceptor, while this one calls the constructor itself.
 */
public final class UserAgentInterceptor_Factory implements Provider<UserAgentInterceptor> {
  private final Provider<DeviceInfoProvider> platformProvider;

  private final Provider<TokenStore> tokenSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public UserAgentInterceptor_Factory(Provider<DeviceInfoProvider> platformProvider,
      Provider<TokenStore> tokenSourceProvider, Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.platformProvider = platformProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // Every call builds a new interceptor, because newInstance uses new. Providers are queried in
    // constructor order, so context is resolved before settings.
    return newInstance(platformProvider.get(), tokenSourceProvider.get(), contextProvider.get(), appSettingsProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<DeviceInfoProvider> platformProvider,
      Provider<TokenStore> tokenSourceProvider, Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new UserAgentInterceptor_Factory(platformProvider, tokenSourceProvider, contextProvider, appSettingsProvider);
  }

  /**
   * Context comes before appSettings, matching the UserAgentInterceptor constructor. Unlike the
   * module path, the result is returned without passing through Preconditions.checkNotNullFromProvides.
   */
  public static UserAgentInterceptor newInstance(DeviceInfoProvider platform,
      TokenStore tokenSource, Context context, AppSettings appSettings) {
    return new UserAgentInterceptor(platform, tokenSource, context, appSettings);
  }
}
