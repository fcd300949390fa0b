/*
 * Fills the popup web view activity's stateManager and requestSender fields from two providers.
 * The constructor or create stores the providers, and injectMembers asks each provider for a value
 * and assigns it through the static setters, stateManager first. The setters take Object and cast,
 * so a value of the wrong type fails with ClassCastException when it is assigned.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioActivityWebViewPopup_MembersInjector implements MembersInjector<ObsalioActivityWebViewPopup> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public ObsalioActivityWebViewPopup_MembersInjector(Provider<StateManager> stateManagerProvider, Provider<RequestSender> requestSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  public static MembersInjector<ObsalioActivityWebViewPopup> create(Provider<StateManager> stateManagerProvider, Provider<RequestSender> requestSenderProvider) {
    return new ObsalioActivityWebViewPopup_MembersInjector(stateManagerProvider, requestSenderProvider);
  }

  @Override
  public void injectMembers(ObsalioActivityWebViewPopup instance) {
    // Each injectMembers call fetches values from the providers again; whether they are the same
    // instances depends on how the providers are scoped.
    injectStateManager(instance, stateManagerProvider.get());
    injectRequestSender(instance, requestSenderProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the same
   * package.
   */
  public static void injectStateManager(ObsalioActivityWebViewPopup instance, Object stateManager) {
    instance.stateManager = (StateManager) stateManager;
  }

  public static void injectRequestSender(ObsalioActivityWebViewPopup instance, Object requestSender) {
    instance.requestSender = (RequestSender) requestSender;
  }
}
