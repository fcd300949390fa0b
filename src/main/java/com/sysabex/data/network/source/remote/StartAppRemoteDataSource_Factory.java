/*
 * Supplies StartAppRemoteDataSource objects to dependency injection. Unlike the single-service
 * factories, it holds two providers, one for GncService and one for AppSettings, and get()
 * resolves both and passes them to newInstance, which constructs a new data source on every call.
 */
package com.sysabex.data.network.source.remote;

import com.sysabex.data.network.GncService;
import com.sysabex.data.settings.AppSettings;

import javax.inject.Provider;

public final class StartAppRemoteDataSource_Factory implements Provider {
  private final Provider<GncService> serviceProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public StartAppRemoteDataSource_Factory(Provider<GncService> serviceProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.serviceProvider = serviceProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static StartAppRemoteDataSource_Factory create(Provider<GncService> serviceProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new StartAppRemoteDataSource_Factory(serviceProvider, appSettingsProvider);
  }

  public static StartAppRemoteDataSource newInstance(GncService service, AppSettings appSettings) {
    return new StartAppRemoteDataSource(service, appSettings);
  }

  @Override
  public StartAppRemoteDataSource get() {
    // Both providers are asked on each call, service first and then settings, in the order the
    // data source constructor takes them.
    return newInstance(serviceProvider.get(), appSettingsProvider.get());
  }
}
