/*
 * Fills the injected nmLocationManager field of NMProviderReceiver. Each injectMembers call takes
 * a value from the provider and assigns it through the static helper, which casts it from Object.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NMProviderReceiver_MembersInjector implements MembersInjector<NMProviderReceiver> {
  private final Provider<NMLocationManager> nmLocationManagerProvider;

  public NMProviderReceiver_MembersInjector(Provider<NMLocationManager> nmLocationManagerProvider) {
    this.nmLocationManagerProvider = nmLocationManagerProvider;
  }

  public static MembersInjector<NMProviderReceiver> create(Provider<NMLocationManager> nmLocationManagerProvider) {
    return new NMProviderReceiver_MembersInjector(nmLocationManagerProvider);
  }

  @Override
  public void injectMembers(NMProviderReceiver instance) {
    injectNMLocationManager(instance, nmLocationManagerProvider.get());
  }

  /**
   * Takes an Object and casts it, so a value of any other type fails here with a
   * ClassCastException.
   */
  public static void injectNMLocationManager(NMProviderReceiver instance, Object nmLocationManager) {
    instance.nmLocationManager = (NMLocationManager) nmLocationManager;
  }
}
