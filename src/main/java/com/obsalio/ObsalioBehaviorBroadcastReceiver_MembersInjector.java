/*
 * Fills the receiver's behaviorManager field from one provider. The constructor or create stores
 * the provider, and injectMembers fetches a value and assigns it through the static setter. The
 * setter takes Object and casts, so a value of the wrong type fails with ClassCastException.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioBehaviorBroadcastReceiver_MembersInjector implements MembersInjector<ObsalioBehaviorBroadcastReceiver> {
  private final Provider<BehaviorManager> behaviorManagerProvider;

  public ObsalioBehaviorBroadcastReceiver_MembersInjector(Provider<BehaviorManager> behaviorManagerProvider) {
    this.behaviorManagerProvider = behaviorManagerProvider;
  }

  public static MembersInjector<ObsalioBehaviorBroadcastReceiver> create(Provider<BehaviorManager> behaviorManagerProvider) {
    return new ObsalioBehaviorBroadcastReceiver_MembersInjector(behaviorManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioBehaviorBroadcastReceiver instance) {
    // A value is fetched from the provider on every call; whether it is a shared instance depends
    // on the provider's scope.
    injectBehaviorManager(instance, behaviorManagerProvider.get());
  }

  public static void injectBehaviorManager(ObsalioBehaviorBroadcastReceiver instance, Object behaviorManager) {
    instance.behaviorManager = (BehaviorManager) behaviorManager;
  }
}
