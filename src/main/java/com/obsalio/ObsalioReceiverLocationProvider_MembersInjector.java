/*
 * Injects a LocationManager into an ObsalioReceiverLocationProvider that already exists, pulling
 * the value from the wrapped provider each time injectMembers runs.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioReceiverLocationProvider_MembersInjector implements MembersInjector<ObsalioReceiverLocationProvider> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioReceiverLocationProvider_MembersInjector(Provider<LocationManager> locationManagerProvider) {  
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioReceiverLocationProvider> create(Provider<LocationManager> locationManagerProvider) {  
      return new ObsalioReceiverLocationProvider_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioReceiverLocationProvider instance) {  
    // A provider lookup happens on every call, so injecting the same receiver twice may assign a
    // different instance each time.
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Casts the Object argument, so anything other than a LocationManager throws ClassCastException.
   * This works because the receiver's field has package access.
   */
  public static void injectLocationManager(ObsalioReceiverLocationProvider instance, Object locationManager) {
    instance.locationManager = (LocationManager) locationManager;
  }

}
