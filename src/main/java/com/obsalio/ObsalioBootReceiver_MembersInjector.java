/*
 * Fills the boot receiver's nmLocationManager field from one provider. The constructor or create
 * stores the provider, and injectMembers fetches a value and assigns it through the static setter.
 * The setter takes Object and casts, so a value of the wrong type fails with ClassCastException.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioBootReceiver_MembersInjector implements MembersInjector<ObsalioBootReceiver> {
  private final Provider<NMLocationManager> nmLocationManagerProvider;

  public ObsalioBootReceiver_MembersInjector(Provider<NMLocationManager> nmLocationManagerProvider) {
    this.nmLocationManagerProvider = nmLocationManagerProvider;
  }

  public static MembersInjector<ObsalioBootReceiver> create(Provider<NMLocationManager> nmLocationManagerProvider) {
    return new ObsalioBootReceiver_MembersInjector(nmLocationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioBootReceiver instance) {
    // A value is fetched from the provider on every call; whether it is shared depends on the
    // provider's scope.
    injectNMLocationManager(instance, nmLocationManagerProvider.get());
  }

  public static void injectNMLocationManager(ObsalioBootReceiver instance, Object nmLocationManager) {
    instance.nmLocationManager = (NMLocationManager) nmLocationManager;
  }
}
