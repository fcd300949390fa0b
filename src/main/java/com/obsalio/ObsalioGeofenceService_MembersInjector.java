/*
 * Sets ObsalioGeofenceService's nmLocationManager field from a Dagger provider when the service
 * calls component.inject. Each injectMembers call resolves the provider once and assigns the
 * result through the static setter.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioGeofenceService_MembersInjector implements MembersInjector<ObsalioGeofenceService> {
  private final Provider<NMLocationManager> nmLocationManagerProvider;

  public ObsalioGeofenceService_MembersInjector(Provider<NMLocationManager> nmLocationManagerProvider) {
    this.nmLocationManagerProvider = nmLocationManagerProvider;
  }

  public static MembersInjector<ObsalioGeofenceService> create(Provider<NMLocationManager> nmLocationManagerProvider) {
    return new ObsalioGeofenceService_MembersInjector(nmLocationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioGeofenceService instance) {
    injectNMLocationManager(instance, nmLocationManagerProvider.get());
  }

  /**
   * The value is typed Object and cast, so a value of another type fails here with
   * ClassCastException.
   */
  public static void injectNMLocationManager(ObsalioGeofenceService instance, Object nmLocationManager) {
    instance.nmLocationManager = (NMLocationManager) nmLocationManager;
  }
}
