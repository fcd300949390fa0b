/*
 * A Dagger factory for PushManager that holds one provider per constructor dependency. On each get
 * it asks every provider for a value and passes the values, in constructor order, to a new
 * PushManager. create wraps the providers in a factory, and newInstance skips providers for
 * callers that already hold the values. get builds a new instance on every call, so whether one
 * instance is shared is decided outside this class.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ActionPerformer> actionPerformerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  private final Provider<InAppMessageProvider> inAppMessageProviderProvider;

  private final Provider<CarouselBuilder> carouselBuilderProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * The providers are only stored here; no dependency is requested until get runs.
   */
  public PushManager_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<InAppMessageProvider> inAppMessageProviderProvider,
      Provider<CarouselBuilder> carouselBuilderProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.actionPerformerProvider = actionPerformerProvider;
    this.requestSenderProvider = requestSenderProvider;
    this.inAppMessageProviderProvider = inAppMessageProviderProvider;
    this.carouselBuilderProvider = carouselBuilderProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public PushManager get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // from StateManager to NotificationHelper.
    return new PushManager(stateManagerProvider.get(), actionPerformerProvider.get(), requestSenderProvider.get(), inAppMessageProviderProvider.get(), carouselBuilderProvider.get(), imageFetcherProvider.get(), notificationHelperProvider.get());
  }

  public static PushManager_Factory create(
      Provider<StateManager> stateManagerProvider,
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<InAppMessageProvider> inAppMessageProviderProvider,
      Provider<CarouselBuilder> carouselBuilderProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new PushManager_Factory(stateManagerProvider, actionPerformerProvider, requestSenderProvider, inAppMessageProviderProvider, carouselBuilderProvider, imageFetcherProvider, notificationHelperProvider);
  }

  /**
   * Builds the manager directly from ready values, with no providers involved.
   */
  public static PushManager newInstance(StateManager stateManager, ActionPerformer actionPerformer, RequestSender requestSender, InAppMessageProvider inAppMessageProvider, CarouselBuilder carouselBuilder, ImageFetcher imageFetcher, NotificationHelper notificationHelper) {
    return new PushManager(stateManager, actionPerformer, requestSender, inAppMessageProvider, carouselBuilder, imageFetcher, notificationHelper);
  }
}
