/*
 * Fills the LocationManager field of an ObsalioReceiverLocationMode from a stored provider.
 * Receivers are not built through injection, so this injector is applied to an existing instance
 * on each injectMembers call.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ObsalioReceiverLocationMode_MembersInjector implements MembersInjector<ObsalioReceiverLocationMode> {
  private final Provider<LocationManager> locationManagerProvider;

  public ObsalioReceiverLocationMode_MembersInjector(Provider<LocationManager> locationManagerProvider) {  
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<ObsalioReceiverLocationMode> create(Provider<LocationManager> locationManagerProvider) {  
      return new ObsalioReceiverLocationMode_MembersInjector(locationManagerProvider);
  }

  @Override
  public void injectMembers(ObsalioReceiverLocationMode instance) {  
    // Calls get() on every injection; whether that yields a new or a shared LocationManager
    // depends on the provider.
    injectLocationManager(instance, locationManagerProvider.get());
  }

  /**
   * Accepts Object and casts it, so a value that is not a LocationManager fails with
   * ClassCastException. The field is package-visible, so this class can assign it directly.
   */
  public static void injectLocationManager(ObsalioReceiverLocationMode instance, Object locationManager) {
    instance.locationManager = (LocationManager) locationManager;
  }

}
