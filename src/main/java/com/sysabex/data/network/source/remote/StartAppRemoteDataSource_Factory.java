package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;
import com.sysabex.data.settings.AppSettings;

import inject.Provider2;

public final class StartAppRemoteDataSource_Factory implements Provider2 {
  private final Provider2<GncService> serviceProvider;

  private final Provider2<AppSettings> appSettingsProvider;

  public StartAppRemoteDataSource_Factory(Provider2<GncService> serviceProvider,
      Provider2<AppSettings> appSettingsProvider) {
    this.serviceProvider = serviceProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static StartAppRemoteDataSource_Factory create(Provider2<GncService> serviceProvider,
      Provider2<AppSettings> appSettingsProvider) {
    return new StartAppRemoteDataSource_Factory(serviceProvider, appSettingsProvider);
  }

  /**
   * Argument order matches the constructor: service first, then settings.
   */
  public static StartAppRemoteDataSource newInstance(GncService service, AppSettings appSettings) {
    return new StartAppRemoteDataSource(service, appSettings);
  }

  @Override
  public StartAppRemoteDataSource get() {
    // Both providers are queried on every call, service before settings, and a new
    // StartAppRemoteDataSource is built each time; this factory caches nothing.
    return newInstance(serviceProvider.get(), appSettingsProvider.get());
  }
}
