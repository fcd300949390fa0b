/*
 * Builds a UserAgentInterceptor for Dagger by handing four dependencies to
 * NetworkModule.INSTANCE.provideUserAgentInterceptor. The constructor only stores the providers.
 * get() resolves them and passes them in the module's order: device info, token store, settings,
 * then context. The static method serves callers that already hold the four values, and any null
 * result is rejected before it is returned.
 */
package com.sysabex.data.network.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.sysabex.data.DeviceInfoProvider;
import com.sysabex.data.TokenStore;
import com.sysabex.data.network.interceptors.UserAgentInterceptor;
import com.sysabex.data.settings.AppSettings;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgentInterceptorFactory implements Provider<UserAgentInterceptor> {
  private final Provider<DeviceInfoProvider> platformProvider;

  private final Provider<TokenStore> tokenSourceProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideUserAgentInterceptorFactory(
      Provider<DeviceInfoProvider> platformProvider,
      Provider<TokenStore> tokenSourceProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Context> contextProvider) {
    this.platformProvider = platformProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // This class caches nothing. Each call asks all four providers again and invokes the module
    // method again, so whether the same interceptor comes back depends on those providers and on
    // the module.
    return provideUserAgentInterceptor(platformProvider.get(), tokenSourceProvider.get(), appSettingsProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideUserAgentInterceptorFactory create(
      Provider<DeviceInfoProvider> platformProvider,
      Provider<TokenStore> tokenSourceProvider, Provider<AppSettings> appSettingsProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideUserAgentInterceptorFactory(platformProvider, tokenSourceProvider, appSettingsProvider, contextProvider);
  }

  /**
   * Settings come before context here, which is the reverse of
   * UserAgentInterceptor_Factory.newInstance. The two paths reach the interceptor through
   * different methods, so each must keep its own parameter order.
   */
  public static UserAgentInterceptor provideUserAgentInterceptor(DeviceInfoProvider platform,
      TokenStore tokenSource, AppSettings appSettings, Context context) {
    UserAgentInterceptor interceptor = NetworkModule.INSTANCE.provideUserAgentInterceptor(platform, tokenSource, appSettings, context);
    // Rejects a null result from the module
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
