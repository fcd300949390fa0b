package com.sysabex.data.network.interceptors;

import android.content.Context;

import com.sysabex.data.DeviceInfoProvider;
import com.sysabex.data.TokenStore;
import com.sysabex.data.settings.AppSettings;

import u2.a_2;

/**
 * Builds UserAgentInterceptor by calling its constructor directly, without going through
 * NetworkModule. The two paths can therefore produce interceptors configured differently.
 */
public final class UserAgentInterceptor_Factory implements a_2<UserAgentInterceptor> {
  private final a_2<DeviceInfoProvider> platformProvider;

  private final a_2<TokenStore> tokenSourceProvider;

  private final a_2<Context> contextProvider;

  private final a_2<AppSettings> appSettingsProvider;

  public UserAgentInterceptor_Factory(a_2<DeviceInfoProvider> platformProvider,
      a_2<TokenStore> tokenSourceProvider, a_2<Context> contextProvider,
      a_2<AppSettings> appSettingsProvider) {
    this.platformProvider = platformProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(platformProvider.get(), tokenSourceProvider.get(), contextProvider.get(), appSettingsProvider.get());
  }

  public static UserAgentInterceptor_Factory create(a_2<DeviceInfoProvider> platformProvider,
      a_2<TokenStore> tokenSourceProvider, a_2<Context> contextProvider,
      a_2<AppSettings> appSettingsProvider) {
    return new UserAgentInterceptor_Factory(platformProvider, tokenSourceProvider, contextProvider, appSettingsProvider);
  }

  /**
   * Context comes before appSettings, matching the UserAgentInterceptor constructor. Unlike the
   * module path, the result is returned without passing through v_2.b.
   */
  public static UserAgentInterceptor newInstance(DeviceInfoProvider platform,
      TokenStore tokenSource, Context context, AppSettings appSettings) {
    return new UserAgentInterceptor(platform, tokenSource, context, appSettings);
  }
}
