/*
 * Fills the three injected fields of ObsalioPushBroadcastReceiver: push manager, carousel builder
 * and notification helper. injectMembers resolves each provider once per call, in that order, and
 * sets each field through a static setter. The receiver triggers this with component.inject at the
 * start of onReceive, before it reads any of these fields, so each broadcast gets values from the
 * current providers.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioPushBroadcastReceiver_MembersInjector implements MembersInjector<ObsalioPushBroadcastReceiver> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<CarouselBuilder> carouselBuilderProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public ObsalioPushBroadcastReceiver_MembersInjector(Provider<PushManager> pushManagerProvider, Provider<CarouselBuilder> carouselBuilderProvider, Provider<NotificationHelper> notificationHelperProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.carouselBuilderProvider = carouselBuilderProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  public static MembersInjector<ObsalioPushBroadcastReceiver> create(Provider<PushManager> pushManagerProvider, Provider<CarouselBuilder> carouselBuilderProvider, Provider<NotificationHelper> notificationHelperProvider) {
    return new ObsalioPushBroadcastReceiver_MembersInjector(pushManagerProvider, carouselBuilderProvider, notificationHelperProvider);
  }

  @Override
  public void injectMembers(ObsalioPushBroadcastReceiver instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectCarouselBuilder(instance, carouselBuilderProvider.get());
    injectNotificationHelper(instance, notificationHelperProvider.get());
  }

  /**
   * Each setter takes Object and casts it, so a value of the wrong type fails at the assignment
   * with ClassCastException.
   */
  public static void injectPushManager(ObsalioPushBroadcastReceiver instance, Object pushManager) {
    instance.pushManager = (PushManager) pushManager;
  }

  public static void injectCarouselBuilder(ObsalioPushBroadcastReceiver instance, Object carouselBuilder) {
    instance.carouselBuilder = (CarouselBuilder) carouselBuilder;
  }

  /**
   * The notification helper is stored as the NotificationHelper interface, so whatever
   * implementation the provider returns is used for cancelling expired carousel pushes.
   */
  public static void injectNotificationHelper(ObsalioPushBroadcastReceiver instance, Object notificationHelper) {
    instance.notificationHelper = (NotificationHelper) notificationHelper;
  }
}
