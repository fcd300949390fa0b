/*
 * Fills the base web view activity's stateManager and requestSender fields from two providers. The
 * constructor or create stores the providers, and injectMembers asks each provider for a value and
 * assigns it through the static setters, stateManager first. The setters take Object and cast, so
 * a value of the wrong type fails with ClassCastException.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioActivityWebView_MembersInjector implements MembersInjector<ObsalioActivityWebView> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  public ObsalioActivityWebView_MembersInjector(Provider<StateManager> stateManagerProvider, Provider<RequestSender> requestSenderProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.requestSenderProvider = requestSenderProvider;
  }

  public static MembersInjector<ObsalioActivityWebView> create(Provider<StateManager> stateManagerProvider, Provider<RequestSender> requestSenderProvider) {
    return new ObsalioActivityWebView_MembersInjector(stateManagerProvider, requestSenderProvider);
  }

  @Override
  public void injectMembers(ObsalioActivityWebView instance) {
    // Each call fetches values from the providers again; whether they are shared instances depends
    // on the providers' scope.
    injectStateManager(instance, stateManagerProvider.get());
    injectRequestSender(instance, requestSenderProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in the same
   * package.
   */
  public static void injectStateManager(ObsalioActivityWebView instance, Object stateManager) {
    instance.stateManager = (StateManager) stateManager;
  }

  public static void injectRequestSender(ObsalioActivityWebView instance, Object requestSender) {
    instance.requestSender = (RequestSender) requestSender;
  }
}
