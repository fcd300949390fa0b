/*
 * Sets ObsalioGeofenceReceiver's nmLocationManager field from a Dagger provider when the receiver
 * calls component.inject. Each injectMembers call resolves the provider once and assigns the
 * result through the static setter.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioGeofenceReceiver_MembersInjector implements MembersInjector<ObsalioGeofenceReceiver> {
  private final Provider<NMLocationManager> nmLocationManagerProvider;

  public ObsalioGeofenceReceiver_MembersInjector(Provider<NMLocationManager> nmLocationManagerProvider) {
    this.nmLocationManagerProvider = nmLocationManagerProvider;
  }

  public static MembersInjector<ObsalioGeofenceReceiver> create(Provider<NMLocationManager> nmLocationManagerProvider) {
    return new ObsalioGeofenceReceiver_MembersInjector(nmLocationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioGeofenceReceiver instance) {
    injectNMLocationManager(instance, nmLocationManagerProvider.get());
  }

  /**
   * The value is typed Object and cast, so passing anything but an NMLocationManager fails here
   * with ClassCastException.
   */
  public static void injectNMLocationManager(ObsalioGeofenceReceiver instance, Object nmLocationManager) {
    instance.nmLocationManager = (NMLocationManager) nmLocationManager;
  }
}
