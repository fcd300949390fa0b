/*
 * Fills the banner job service's pushManager and helper fields from two providers. The constructor
 * or create stores them, and injectMembers fetches a value from each provider and assigns it
 * through the static setters, pushManager first. The setters take Object and cast, so a value of
 * the wrong type fails with ClassCastException.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioBannerJobService_MembersInjector implements MembersInjector<ObsalioBannerJobService> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<NotificationHelper> helperProvider;

  public ObsalioBannerJobService_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<NotificationHelper> helperProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ObsalioBannerJobService> create(Provider<PushManager> pushManagerProvider, Provider<NotificationHelper> helperProvider) {
    return new ObsalioBannerJobService_MembersInjector(pushManagerProvider, helperProvider);
  }

  @Override
  public void injectMembers(ObsalioBannerJobService instance) {
    // The values are fetched again on every injectMembers call; whether they are shared depends on
    // the providers' scope.
    injectPushManager(instance, pushManagerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPushManager(ObsalioBannerJobService instance, Object pushManager) {
    instance.pushManager = (PushManager) pushManager;
  }

  public static void injectHelper(ObsalioBannerJobService instance, Object helper) {
    instance.helper = (NotificationHelper) helper;
  }
}
