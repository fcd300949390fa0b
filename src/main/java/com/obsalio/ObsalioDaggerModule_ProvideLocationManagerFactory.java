/*
 * Supplies NMLocationManager: each get resolves the Context at once, but passes the GMS and HMS
 * location manager providers to the module unresolved. provideLocationManager can then choose
 * which of them, if any, to ask for. A null result from the module throws NullPointerException
 * with the given message.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioDaggerModule_ProvideLocationManagerFactory implements Factory<NMLocationManager> {
  private final ObsalioDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GMSLocationManager> gmsLocationManagerProvider;

  private final Provider<HMSLocationManager> hmsLocationManagerProvider;

  public ObsalioDaggerModule_ProvideLocationManagerFactory(ObsalioDaggerModule module, Provider<Context> contextProvider, Provider<GMSLocationManager> gmsLocationManagerProvider, Provider<HMSLocationManager> hmsLocationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gmsLocationManagerProvider = gmsLocationManagerProvider;
    this.hmsLocationManagerProvider = hmsLocationManagerProvider;
  }

  @Override
  public NMLocationManager get() {
    // Only contextProvider.get() is called here; the two location manager providers are passed on
    // as they are, so this call does not itself create either implementation.
    return provideLocationManager(module, contextProvider.get(), gmsLocationManagerProvider, hmsLocationManagerProvider);
  }

  public static ObsalioDaggerModule_ProvideLocationManagerFactory create(ObsalioDaggerModule module, Provider<Context> contextProvider, Provider<GMSLocationManager> gmsLocationManagerProvider, Provider<HMSLocationManager> hmsLocationManagerProvider) {
    return new ObsalioDaggerModule_ProvideLocationManagerFactory(module, contextProvider, gmsLocationManagerProvider, hmsLocationManagerProvider);
  }

  public static NMLocationManager provideLocationManager(ObsalioDaggerModule instance, Context context, Provider<GMSLocationManager> gmsLocationManager, Provider<HMSLocationManager> hmsLocationManager) {
    // Any choice between GMS and HMS is made inside the module method, not in this factory.
    return Preconditions.checkNotNull(instance.provideLocationManager(context, gmsLocationManager, hmsLocationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
