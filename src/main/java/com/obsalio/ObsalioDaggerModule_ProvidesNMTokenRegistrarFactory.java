/*
 * Supplies an NMTokenRegistrar to Dagger by calling the module's providesNMTokenRegistrar. The HMS
 * and FB registrar providers are passed on as Provider objects, not resolved here, so the module
 * decides whether and when either one is built. This class keeps no registrar, so each get asks
 * the module again.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObsalioDaggerModule_ProvidesNMTokenRegistrarFactory implements Factory<NMTokenRegistrar> {
  private final ObsalioDaggerModule module;

  private final Provider<HMSTokenRegistrar> hmsTokenRegistrarProvider;

  private final Provider<FBTokenRegistrar> fbTokenRegistrarProvider;

  public ObsalioDaggerModule_ProvidesNMTokenRegistrarFactory(ObsalioDaggerModule module, Provider<HMSTokenRegistrar> hmsTokenRegistrarProvider, Provider<FBTokenRegistrar> fbTokenRegistrarProvider) {
    this.module = module;
    this.hmsTokenRegistrarProvider = hmsTokenRegistrarProvider;
    this.fbTokenRegistrarProvider = fbTokenRegistrarProvider;
  }

  @Override
  public NMTokenRegistrar get() {
    // Delegates to the static method, so a call through Dagger and a direct static call check the
    // result the same way.
    return providesNMTokenRegistrar(module, hmsTokenRegistrarProvider, fbTokenRegistrarProvider);
  }

  public static ObsalioDaggerModule_ProvidesNMTokenRegistrarFactory create(ObsalioDaggerModule module, Provider<HMSTokenRegistrar> hmsTokenRegistrarProvider, Provider<FBTokenRegistrar> fbTokenRegistrarProvider) {
    return new ObsalioDaggerModule_ProvidesNMTokenRegistrarFactory(module, hmsTokenRegistrarProvider, fbTokenRegistrarProvider);
  }

  public static NMTokenRegistrar providesNMTokenRegistrar(ObsalioDaggerModule instance, Provider<HMSTokenRegistrar> hmsTokenRegistrar, Provider<FBTokenRegistrar> fbTokenRegistrar) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // get never hands null to the graph.
    return Preconditions.checkNotNull(instance.providesNMTokenRegistrar(hmsTokenRegistrar, fbTokenRegistrar), "Cannot return null from a non-@Nullable @Provides method");
  }
}
