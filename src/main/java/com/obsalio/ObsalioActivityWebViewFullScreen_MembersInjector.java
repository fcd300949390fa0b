/*
 * Fills the full-screen web view activity's stateManager and requestSender fields from two
 * providers. The constructor or create stores the providers, and injectMembers asks each provider
 * for a value and assigns it through the static setters, stateManager first. The setters take
 * Object and cast, so a value of the wrong type fails with ClassCastException when it is assigned.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioActivityWebViewFullScreen_MembersInjector implements MembersInjector<ObsalioActivityWebViewFullScreen> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public ObsalioActivityWebViewFullScreen_MembersInjector(Provider<StateManager> stateManagerProvider, Provider<RequestSender> requestSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  public static MembersInjector<ObsalioActivityWebViewFullScreen> create(Provider<StateManager> stateManagerProvider, Provider<RequestSender> requestSenderProvider) {
    return new ObsalioActivityWebViewFullScreen_MembersInjector(stateManagerProvider, requestSenderProvider);
  }

  @Override
  public void injectMembers(ObsalioActivityWebViewFullScreen instance) {
    // Each injectMembers call fetches values from the providers again; whether they are the same
    // instances depends on how the providers are scoped.
    injectStateManager(instance, stateManagerProvider.get());
    injectRequestSender(instance, requestSenderProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the same
   * package as the activity.
   */
  public static void injectStateManager(ObsalioActivityWebViewFullScreen instance, Object stateManager) {
    instance.stateManager = (StateManager) stateManager;
  }

  public static void injectRequestSender(ObsalioActivityWebViewFullScreen instance, Object requestSender) {
    instance.requestSender = (RequestSender) requestSender;
  }
}
