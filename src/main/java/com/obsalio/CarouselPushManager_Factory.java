/*
 * Builds CarouselPushManager for the Dagger graph from two providers, a Context and a
 * NotificationHelper. create only wraps the providers; get asks both providers and makes a new
 * manager on each call.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CarouselPushManager_Factory implements Factory<CarouselPushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public CarouselPushManager_Factory(
      Provider<Context> contextProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.contextProvider = contextProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public CarouselPushManager get() {
    // The providers are asked only here, at get time, not when the factory is made.
    return new CarouselPushManager(contextProvider.get(), notificationHelperProvider.get());
  }

  public static CarouselPushManager_Factory create(
      Provider<Context> contextProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new CarouselPushManager_Factory(contextProvider, notificationHelperProvider);
  }

  public static CarouselPushManager newInstance(Context context, NotificationHelper notificationHelper) {
    // Bypasses the providers: the caller passes the values themselves.
    return new CarouselPushManager(context, notificationHelper);
  }
}
