/*
 * Dagger factory that builds an InAppMessageManager from five injected providers. get() asks every
 * provider for a value on each call and passes them to a new manager, so each call returns a new
 * instance. create() only wraps the providers. newInstance() builds a manager directly from
 * dependencies that are already resolved.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppMessageManager_Factory implements Factory<InAppMessageManager> {
  private final Provider<ActionPerformer> actionPerformerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  private final Provider<Gson> gsonProvider;

  public InAppMessageManager_Factory(
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<Gson> gsonProvider) {
    this.actionPerformerProvider = actionPerformerProvider;
    this.requestSenderProvider = requestSenderProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.imageFetcherProvider = imageFetcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InAppMessageManager get() {
    // Providers are resolved in constructor-argument order each time get() runs; the factory
    // caches nothing between calls.
    return new InAppMessageManager(
        actionPerformerProvider.get(),
        requestSenderProvider.get(),
        stateManagerProvider.get(),
        imageFetcherProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling
   * get() on any of them.
   */
  public static InAppMessageManager_Factory create(
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<Gson> gsonProvider) {
    return new InAppMessageManager_Factory(
        actionPerformerProvider,
        requestSenderProvider,
        stateManagerProvider,
        imageFetcherProvider,
        gsonProvider);
  }

  /**
   * The first four arguments are typed Object and cast here, so passing an object of the wrong
   * type fails with a ClassCastException at run time rather than at compile time.
   */
  public static InAppMessageManager newInstance(
      Object actionPerformer,
      Object requestSender,
      Object stateManager,
      Object imageFetcher,
      Gson gson) {
    return new InAppMessageManager(
        (ActionPerformer) actionPerformer,
        (RequestSender) requestSender,
        (StateManager) stateManager,
        (ImageFetcher) imageFetcher,
        gson);
  }
}
